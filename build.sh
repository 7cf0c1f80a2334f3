#!/bin/sh -e
# Builds the app with Capacitor and runs its test in Robolectric.
npm ci
B=build L=build/lib C=node_modules/@capacitor/android/capacitor/src/main
java -jar /usr/share/java/ivy.jar -ivy ivy.xml -retrieve "$L/[artifact]-[revision].[ext]"
R= P=com.getcapacitor.android
for a in $L/*.aar; do
  d=$B/${a##*/}; unzip -qo $a -d $d; cp $d/classes.jar $d.jar
  [ -d $d/res ] && aapt2 compile --dir $d/res -o $d.zip && R="$R -R $d.zip" &&
    P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
aapt2 compile --dir $C/res -o $B/cap.zip
aapt2 compile --dir src/main/res -o $B/app.zip
awk -F'[ =;]+' '/class/{t=$6} /0x/{n=$5; if (t == "style") gsub("_", ".", n); print "net.torreren.lametrowatch.production:" t "/" n " = " $6}' \
  src/main/java/net/torreren/lametrowatch/production/R.java > $B/ids
A=$L/android-all-14-robolectric-10818077.jar
aapt2 link -o $B/app.apk -I $A --manifest src/main/AndroidManifest.xml -A $C/assets -A src/main/assets --auto-add-overlay \
  $R -R $B/cap.zip -R $B/app.zip --stable-ids $B/ids --java $B/gen --custom-package ${P%%:*} --extra-packages ${P#*:}
javac -nowarn -d $B/classes -cp "$B/*:$L/*" $(find $B/gen $C/java src -name '*.java')
java -cp "$B/classes:src/test/resources:$B/*:$L/*" org.junit.runner.JUnitCore net.torreren.lametrowatch.production.MainActivityTest
