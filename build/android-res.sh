#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources) after maven-dependency-plugin
# copied every AAR to target/aar/{main,test}/<groupId>.<artifactId>.aar
#   $1 = project basedir, $2 = build directory (target), $3 = app package
set -euo pipefail
base=$1; out=$2; pkg=$3
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }

# 0. unzip each AAR next to itself: target/aar/main/<groupId>.<artifactId>/
for aar in "$out"/aar/main/*.aar "$out"/aar/test/*.aar; do
  [ -f "$aar" ] || continue
  d=${aar%.aar}; rm -rf "$d"; mkdir -p "$d"
  unzip -qo "$aar" 'classes.jar' 'libs/*' 'AndroidManifest.xml' 'R.txt' 'res/*' -d "$d" 2>/dev/null || true
done

# 0b. AAR values were written for aapt2; make them acceptable to aapt v1:
#   <id name="x"/>                       -> <item type="id" name="x"/>
#   <attr format="float" name="android:alpha"/> (re-declared framework attr) -> <attr name="android:alpha"/>
find "$out"/aar/main/*/res -path '*/values*/*.xml' -type f -print0 2>/dev/null | xargs -0 -r perl -pi -e '
  s{<id(\s+name="[^"]*")\s*/>}{<item type="id"$1/>}g;
  s{<attr\b([^>]*?)\s+format="[^"]*"([^>]*?name="android:[^"]*")}{<attr$1$2}g;
  s{<attr\b([^>]*?name="android:[^"]*"[^>]*?)\s+format="[^"]*"}{<attr$1}g;'

# 1. AAR classes: compile-scope ones into target/classes (javac and surefire both see them),
#    test-scope ones (androidx.test:monitor from Robolectric, ...) into target/test-classes.
unpack() { # $1 = dir of unpacked AARs, $2 = destination
  mkdir -p "$2"
  for jar in "$1"/*/classes.jar "$1"/*/libs/*.jar; do
    [ -f "$jar" ] || continue
    unzip -qo "$jar" -d "$2"
  done
}
unpack "$out/aar/main" "$out/classes"
unpack "$out/aar/test" "$out/test-classes"

# 2. aapt v1: app res first (wins), then every AAR's res as overlay; R for the app + every AAR package.
resdirs=("$base/src/main/res")
pkgs=()
for d in "$out"/aar/main/*/; do
  [ -d "$d/res" ] && resdirs+=("${d%/}/res")
  # an AAR whose R.txt is empty has no R class to provide
  [ -f "$d/R.txt" ] && [ ! -s "$d/R.txt" ] && continue
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done
# aapt v1 rejects a forward @id/x that is only declared by a later @+id/x (aapt2 allows it):
# declare every id used anywhere in a generated values file, added as the last (lowest) overlay.
gen="$out/generated-res"; rm -rf "$gen"; mkdir -p "$gen/values"
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  grep -rhoE '@\+?id/[A-Za-z0-9_.]+' "${resdirs[@]}" | sed -E 's#@\+?id/##' | sort -u |
    sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'; } > "$gen/values/ids.xml"
resdirs+=("$gen")
resargs=(); for d in "${resdirs[@]}"; do resargs+=(-S "$d"); done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
rm -rf "$out/generated-sources/r"; mkdir -p "$out/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" \
  -A "$base/src/main/assets" \
  -I "$FRAMEWORK_RES" \
  "${resargs[@]}" \
  -J "$out/generated-sources/r" \
  --extra-packages "$extra" \
  -F "$out/resources.ap_"

# 3. Tell Robolectric (binary resources mode) where the manifest and resource APK are.
mkdir -p "$out/test-classes/com/android/tools"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=$pkg
PROPS
