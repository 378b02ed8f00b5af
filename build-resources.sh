#!/usr/bin/env bash
# Unpacks the AARs, runs aapt over the app's and the AARs' resources, writes R and Robolectric's test config,
# and copies OpenCV's native library for this machine (see README).
set -euo pipefail
cd "$(dirname "$0")"
T=target
rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools" "$T/native"
RES_ARGS=()
PKGS=()
for f in "$T"/aar-files/*.aar; do
  n=$(basename "$f" .aar)
  d="$T/aar/$n"
  mkdir -p "$d"
  unzip -qo "$f" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qqo "$d/classes.jar" -d "$T/classes" -x 'META-INF/*' >/dev/null
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qqo "$j" -d "$T/classes" -x 'META-INF/*' >/dev/null; done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    RES_ARGS+=(-S "$d/res")
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
  if [ -d "$d/assets" ]; then RES_ARGS+=(-A "$d/assets"); fi
done
EXTRA=$(IFS=:; echo "${PKGS[*]}"):resources:com.wxiwei.office.officereader:com.facebook.core
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${RES_ARGS[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$T/generated-sources/r" \
  --extra-packages "$EXTRA" -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<CFG
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/target/resources.ap_
android_custom_package=com.pdf.editor.pdfviewer.pdfreader
CFG
case "$(uname -m)" in aarch64|arm64) arch=ARMv8 ;; *) arch=x86_64 ;; esac
jar=$(find ~/.m2/repository/org/openpnp/opencv/4.9.0-0 -name 'opencv-4.9.0-0.jar' | head -1)
unzip -qo -j "$jar" "nu/pattern/opencv/linux/$arch/libopencv_java490.so" -d "$T/native"
mv -f "$T/native/libopencv_java490.so" "$T/native/libopencv_java4.so"
