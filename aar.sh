#!/bin/sh
# Given every dependency file: unpacks the AARs onto the class path, makes R with aapt and writes
# the test_config.properties through which Robolectric finds the resources.
set -e
T=$PWD/target
mkdir -p $T/aar $T/r $T/classes/com/android/tools
res= pkgs=
for f; do
  case $f in *.aar) ;; *) continue ;; esac
  d=$T/aar/$(basename $f .aar)
  unzip -qo $f -d $d
  for j in $d/classes.jar $d/libs/*.jar; do [ -f $j ] && unzip -qo $j -d $T/classes; done
  pkgs=$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)
  # support-compat's font attributes clash with androidx.core's, which has them all
  case $f in *support-compat*) ;; *) [ -d $d/res ] && res="$res -S $d/res" ;; esac
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/r -F $T/app.apk --extra-packages ${pkgs#:}
javac -nowarn -d $T/classes $(find $T/r -name '*.java')
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' $T/app.apk $PWD/src/main/AndroidManifest.xml \
  > $T/classes/com/android/tools/test_config.properties
