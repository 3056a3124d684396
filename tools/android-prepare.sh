#!/usr/bin/env bash
# Prepares the Android side of the Maven build:
#  1. mirrors src/main/java and stubs/ into target/src-main, leaving out the files listed in not-built.txt;
#  2. unpacks each AAR's classes.jar (and libs/*.jar) onto the class path (test-only AARs into test-classes);
#  3. copies the AARs' res, rewriting three forms Debian's aapt v1 rejects, and links them with src/main/res
#     into R.java (app package + every R package the code imports + the libraries') and resources.ap_.
# Args: basedir targetdir app-package framework-res.apk classes-only-regex r-packages(colon-separated)
set -euo pipefail
BASE=$1; TARGET=$2; PKG=$3; FRAMEWORK=$4; CLASSES_ONLY=${5:-'^$'}; RPKGS=${6:-}
cd "$BASE"

# 1. source mirror
SRC="$TARGET/src-main"; rm -rf "$SRC"; mkdir -p "$SRC"
excluded=$(mktemp); grep -vE '^\s*(#|$)' not-built.txt 2>/dev/null | sed 's/[[:space:]]*$//' | sort -u > "$excluded" || true
for root in src/main/java stubs; do
  [ -d "$root" ] || continue
  find "$root" -type f \( -name '*.kt' -o -name '*.java' \) | sort | comm -23 - "$excluded" | while read -r f; do
    rel=${f#"$root"/}; mkdir -p "$SRC/$(dirname "$rel")"; ln -sf "$BASE/$f" "$SRC/$rel"
  done
done
rm -f "$excluded"

# 2. AAR classes
LIB="$TARGET/android/lib"; mkdir -p "$LIB" "$TARGET/classes" "$TARGET/test-classes"
unpack() { # aar dir -> lib/<name>
  local aar=$1 name; name=$(basename "$aar" .aar)
  if [ ! -d "$LIB/$name" ]; then mkdir -p "$LIB/$name"; unzip -q -o "$aar" -d "$LIB/$name"; fi
}
for aar in "$TARGET"/aars/all/*.aar; do
  name=$(basename "$aar" .aar); unpack "$aar"
  dest="$TARGET/test-classes"; [ -f "$TARGET/aars/main/$name.aar" ] && dest="$TARGET/classes"
  for jar in "$LIB/$name/classes.jar" "$LIB/$name"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$dest"
  done
done

# ARouter's runtime and SmartRefreshLayout 2.x name support-library classes; rewritten to AndroidX's as Jetifier would.
python3 "$BASE/tools/jetify.py" "$TARGET/classes/com/alibaba/android/arouter" "$TARGET/classes/com/scwang"

# 3. resources
RES_ARGS=(-S "$BASE/src/main/res"); EXTRA=${RPKGS}
for aar in "$TARGET"/aars/main/*.aar; do
  name=$(basename "$aar" .aar)
  [[ "$name" =~ $CLASSES_ONLY ]] && continue
  if [ -d "$LIB/$name/res" ] && [ ! -d "$LIB/$name/res-aapt" ]; then
    cp -r "$LIB/$name/res" "$LIB/$name/res-aapt"
    find "$LIB/$name/res-aapt" -path '*values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr[^>]*name="android:[^"]*")[^>]*format="[^"]*"#\1#g; s#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
    find "$LIB/$name/res-aapt" -path '*layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
  fi
  [ -d "$LIB/$name/res-aapt" ] && RES_ARGS+=(-S "$LIB/$name/res-aapt")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$LIB/$name/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && EXTRA="$EXTRA:$p"
done
GEN="$TARGET/generated-sources/aapt"; rm -rf "$GEN"; mkdir -p "$GEN" "$TARGET/android"
ASSETS=(); [ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$BASE/src/main/AndroidManifest.xml" \
  "${RES_ARGS[@]}" "${ASSETS[@]}" -I "$FRAMEWORK" -J "$GEN" --custom-package "$PKG" \
  --extra-packages "${EXTRA#:}" -F "$TARGET/android/resources.ap_"
