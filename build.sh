# Builds the app, links its resources under R.java's ids and runs the tests.
set -e
mvn -q test-compile
awk '/class [a-z]+ \{/ {t = $5} /int .* = 0x/ {sub(/;/, ""); print "com.pritavo.books13320:" t "/" $4 " = " $6}' src/main/java/com/pritavo/books13320/R.java > target/ids
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link target/res.zip -I ~/.m2/repository/org/robolectric/android-all/14-robolectric-10818077/android-all-14-robolectric-10818077.jar --manifest src/main/AndroidManifest.xml --stable-ids target/ids -o target/app.ap_
cd target/test-classes
jar xf ~/.m2/repository/androidx/test/monitor/1.8.0/monitor-1.8.0.aar classes.jar
jar xf classes.jar
cd ../..
mvn test
