#!/usr/bin/env bash
# Build-time Android glue for a Maven build (called by exec-maven-plugin in generate-sources).
#  1. unpack every AAR that maven-dependency-plugin copied to target/aar/{main,all}
#     -> classes.jar (+ libs/*.jar) extracted into target/classes (main) / target/test-classes (test-only)
#  2. sanitize AAR resources for Debian's aapt (API 29 framework-res.apk)
#  3. aapt package: app res + all AAR res -> target/android/resources.ap_ + R.java (app + every AAR package)
#  4. write com/android/tools/test_config.properties for Robolectric's binary resources mode
set -euo pipefail

BASEDIR=${BASEDIR:-$(cd "$(dirname "$0")/.." && pwd)}
BUILD_DIR=${BUILD_DIR:-$BASEDIR/target}
APP_PACKAGE=${APP_PACKAGE:?APP_PACKAGE not set}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=${MANIFEST:-$BASEDIR/src/main/AndroidManifest.xml}
APP_RES=${APP_RES:-$BASEDIR/src/main/res}
APP_ASSETS=${APP_ASSETS:-$BASEDIR/src/main/assets}
AAPT=${AAPT:-aapt}

command -v "$AAPT" >/dev/null || { echo "android-res: '$AAPT' not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "android-res: $FRAMEWORK_RES missing: apt-get install android-framework-res" >&2; exit 1; }

T0=$(date +%s)
OUT=$BUILD_DIR/android
UNP=$OUT/aar
rm -rf "$OUT"
mkdir -p "$UNP" "$BUILD_DIR/classes" "$BUILD_DIR/test-classes/com/android/tools" "$BUILD_DIR/generated-sources/r"

unz() { # unz ZIP DEST [extra unzip args]
  local z=$1 d=$2; shift 2
  if command -v unzip >/dev/null; then unzip -qo "$z" -d "$d" "$@"
  else (mkdir -p "$d" && cd "$d" && jar xf "$z"); fi
}

# ---- 1. unpack AARs ---------------------------------------------------------
declare -a RES_DIRS=() PKGS=() LIB_R=()
for aar in "$BUILD_DIR"/aar/all/*.aar; do
  [ -e "$aar" ] || continue
  name=$(basename "$aar" .aar)
  d=$UNP/$name
  unz "$aar" "$d"
  if [ -e "$BUILD_DIR/aar/main/$name.aar" ]; then dest=$BUILD_DIR/classes; else dest=$BUILD_DIR/test-classes; fi
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -e "$j" ] && unz "$j" "$dest" -x 'META-INF/MANIFEST.MF'
  done
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && PKGS+=("$pkg")
  [ -n "$pkg" ] && [ -s "$d/R.txt" ] && LIB_R+=("$pkg=$d/R.txt")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES_DIRS+=("$d/res"); fi
done
echo "android-res: unpacked $(ls "$UNP" | wc -l) AARs ($(( $(date +%s)-T0 ))s)"

# ---- 2. sanitize library resources for aapt (v1) + API-29 framework ----------
if [ ${#RES_DIRS[@]} -gt 0 ]; then
  bash "$BASEDIR/tools/aar-res-fixups.sh" "$FRAMEWORK_RES" "$OUT" "${RES_DIRS[@]}"
fi

# ---- 3. aapt ------------------------------------------------------------------
S_ARGS=()
[ -d "$APP_RES" ] && S_ARGS+=(-S "$APP_RES")
for r in "${RES_DIRS[@]}"; do S_ARGS+=(-S "$r"); done
A_ARGS=()
[ -d "$APP_ASSETS" ] && A_ARGS+=(-A "$APP_ASSETS")

rm -rf "$BUILD_DIR/generated-sources/r"; mkdir -p "$BUILD_DIR/generated-sources/r"
"$AAPT" package -f -m --auto-add-overlay --no-crunch \
  -M "$MANIFEST" "${S_ARGS[@]}" "${A_ARGS[@]}" \
  -I "$FRAMEWORK_RES" \
  --custom-package "$APP_PACKAGE" \
  -J "$BUILD_DIR/generated-sources/r" \
  --output-text-symbols "$OUT" \
  -F "$OUT/resources.ap_" 2>&1 | grep -v '^warning: string .* has no default translation' >&2 || true
[ -f "$OUT/resources.ap_" ] || { echo "android-res: aapt failed" >&2; exit 1; }
echo "android-res: aapt done ($(( $(date +%s)-T0 ))s)"
# library R classes (androidx.appcompat.R, com.google.android.material.R, ...): AAR classes.jar hold none
perl "$BASEDIR/tools/gen-lib-r.pl" "$OUT/R.txt" "$BUILD_DIR/generated-sources/r" "$APP_PACKAGE" "${LIB_R[@]}"

# ---- 4. Robolectric config ------------------------------------------------------
cat > "$BUILD_DIR/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_resource_apk=$OUT/resources.ap_
android_custom_package=$APP_PACKAGE
EOF
