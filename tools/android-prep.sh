#!/usr/bin/env bash
# Called by maven-antrun-plugin in generate-sources.
#  1. unpack every AAR copied by maven-dependency-plugin (target/aar-files/*.aar) into target/aar/<name>/
#  2. copy + sanitize the libraries' res/ for aapt v1 (aapt2-only syntax rewritten)
#  3. run Debian's aapt: R.java for the app package + every library package (--extra-packages),
#     resources apk for Robolectric binary-resources mode, R.txt
#  4. write com/android/tools/test_config.properties for Robolectric
set -euo pipefail
BASE=$1; TARGET=$2; FRAMEWORK=$3; JDK=$4
AARFILES=$TARGET/aar-files; AAR=$TARGET/aar; LIBRES=$TARGET/lib-res; GEN=$TARGET/generated-sources/r
JAR=$JDK/bin/jar; [ -x "$JAR" ] || JAR=jar

mkdir -p "$AAR"
for f in "$AARFILES"/*.aar; do
  n=$(basename "$f" .aar); d=$AAR/$n
  if [ ! -f "$d/.unpacked" ] || [ "$f" -nt "$d/.unpacked" ]; then
    rm -rf "$d"; mkdir -p "$d"; (cd "$d" && "$JAR" xf "$f"); touch "$d/.unpacked"
  fi
done

rm -rf "$LIBRES" "$GEN"; mkdir -p "$LIBRES" "$GEN"
RES_ARGS=(); PKGS=()
for d in "$AAR"/*/; do
  n=$(basename "$d")
  [ -d "$d/res" ] || continue
  [ -n "$(find "$d/res" -type f -print -quit)" ] || continue
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  out=$LIBRES/$n
  # keep default-config dirs only (values, values-vNN, color, drawable*, layout*): no translations
  mkdir -p "$out"
  for sub in "$d"/res/*/; do
    s=$(basename "$sub")
    case "$s" in
      values|values-v[0-9]*|color|color-v[0-9]*|drawable*|layout*) cp -r "$sub" "$out/";;
      *) ;;   # translations (values-xx) are left out
    esac
  done
  # aapt2-only syntax -> aapt v1: <id name="x"/>  =>  <item type="id" name="x"/>
  find "$out" -name '*.xml' -path '*/values*' -exec sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
  # styleable entries for framework attrs newer than the API-29 framework-res.apk (android:lStar is API 31)
  find "$out" -name '*.xml' -path '*/values*' -exec sed -i -E '/<attr name="android:(lStar)"[^>]*\/>/d' {} +
  RES_ARGS+=(-S "$out"); PKGS+=("$pkg")
done
EXTRA=$(IFS=:; echo "${PKGS[*]}")

aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -S "$BASE/src/main/res" "${RES_ARGS[@]}" \
  -I "$FRAMEWORK" \
  --extra-packages "$EXTRA" \
  -J "$GEN" \
  --output-text-symbols "$TARGET" \
  -F "$TARGET/app-resources.ap_"

mkdir -p "$TARGET/test-classes/com/android/tools"
cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$TARGET/app-resources.ap_
android_custom_package=ru.raldara.vdi
PROPS
echo "android-prep: ${#PKGS[@]} library packages, R.java in $GEN"
