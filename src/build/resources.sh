#!/bin/bash
# The build's resource step (run by the pom in generate-sources):
# unpacks the AARs, makes their res readable by Debian's aapt 1, runs aapt over the app's and the
# libraries' res, writes R (the app's and one per library package), the binary resources and
# Robolectric's test_config.properties.
# usage: resources.sh BASEDIR APP_PACKAGE [BUILD_DIR]
set -euo pipefail
BASE=$1; PKG=$2
T=${3:-$BASE/target}
AARS=$T/aars
mkdir -p "$AARS" "$T/classes" "$T/generated-sources/r" "$T/r-txt" "$T/test-classes/com/android/tools"

# 1. unpack each AAR once; its classes go straight into target/classes
for aar in "$T"/aar-files/*.aar; do
  [ -e "$aar" ] || continue
  name=$(basename "$aar" .aar); dir=$AARS/$name
  [ -f "$dir/.stamp" ] && continue
  rm -rf "$dir"; mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] || continue
    unzip -qq -o "$jar" -d "$T/classes" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' \
      'META-INF/*.DSA' 'module-info.class' 'META-INF/versions/*' || [ $? -eq 11 ]
  done
  [ -d "$dir/res" ] && touch "$dir/.res-dirty"
  touch "$dir/.stamp"
done

# 2. rewrite the AARs' aapt2-only syntax for aapt 1 (once per unpacked AAR)
if ls "$AARS"/*/.res-dirty >/dev/null 2>&1; then
  python3 "$BASE/src/build/aapt1_res.py" "$AARS"
  rm -f "$AARS"/*/.res-dirty
fi

# 3. aapt over the app's res and every library's res, when something changed
STUB_APK=$T/android35-stub.apk
FW=/usr/share/android-framework-res/framework-res.apk
if [ ! -f "$STUB_APK" ]; then
  aapt package -f -x -M "$BASE/src/build/android35-stub/AndroidManifest.xml" \
    -S "$BASE/src/build/android35-stub/res" -F "$STUB_APK"
fi
RES_ARGS=(-S "$BASE/src/main/res")
for dir in "$AARS"/*/; do
  [ -d "$dir/res" ] && RES_ARGS+=(-S "${dir%/}/res")
done
ASSETS=()
[ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
if [ ! -f "$T/resources.ap_" ] || [ -n "$(find "$BASE/src/main/res" "$BASE/src/main/AndroidManifest.xml" \
     ${ASSETS:+"$BASE/src/main/assets"} "$AARS" -newer "$T/resources.ap_" -print -quit)" ]; then
  aapt package -f -m --auto-add-overlay --no-version-vectors -M "$BASE/src/main/AndroidManifest.xml" \
    "${RES_ARGS[@]}" "${ASSETS[@]}" -I "$STUB_APK" -I "$FW" -J "$T/generated-sources/r" \
    --output-text-symbols "$T/r-txt" -F "$T/resources.ap_" 2>&1 |
    grep -vE 'entry count|beyond type entryCount|^\s*$' >&2 || true
  [ -f "$T/resources.ap_" ] || { echo "aapt failed" >&2; exit 1; }

  # 4. one R per library package, with the final ids
  python3 "$BASE/src/build/lib_r.py" "$AARS" "$T/r-txt/R.txt" "$T/generated-sources/r" "$PKG"
fi

# 5. Robolectric's test config
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$PKG
EOF
