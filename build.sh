#!/bin/sh -e
# Builds the app with Capacitor's sources, links its resources and runs the test under Robolectric.
t=target g=target/gen c=node_modules/@capacitor/android/capacitor/src/main
[ -d $c ] || npm i --no-save @capacitor/android@6.2.1
java -jar /usr/share/java/ivy.jar -ivy ivy.xml -retrieve "$t/dep/[artifact]-[revision].[ext]"
s= p=
for a in $t/dep/*.aar; do
  x=${a%.aar}; mkdir -p $x; unzip -qo $a -d $x
  [ -d $x/res ] && s="$s -S $x/res" p=$p:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $x/AndroidManifest.xml)
done
sed -i 's/<id /<item type="id" /' $t/dep/*/res/values/values.xml
mkdir -p $g/com/android/tools
echo android_resource_apk=$t/app.apk >$g/com/android/tools/test_config.properties
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -S $c/res $s -A src/main/assets -A $c/assets \
  -I $t/dep/android-all-14-robolectric-10818077.jar -J $g --custom-package com.getcapacitor.android --extra-packages ${p#:} -F $t/app.apk
cp=$g:$(echo $t/dep/*.jar $t/dep/*/classes.jar | tr ' ' :)
javac -d $g -cp $cp $(find src $c/java $g -name '*.java')
java -cp $cp org.junit.runner.JUnitCore br.com.zenrador.cliente.MainActivityTest
