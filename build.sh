set -e
mvn -q dependency:copy-dependencies -Dmdep.stripVersion
awk '/class [a-z]+ \{/{t=$5} /int .* = /{print "com.ralnerex.science13091:" t "/" $4 " = " $6}' src/main/java/com/ralnerex/science13091/R.java | tr -d ';' > target/ids.txt
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link -I target/dependency/android-all.jar --manifest src/main/AndroidManifest.xml --stable-ids target/ids.txt -o target/app.ap_ target/res.zip
mkdir -p target/test-classes && cd target/test-classes
jar xf ../dependency/monitor.aar classes.jar && jar xf classes.jar
cd ../..
mvn test
