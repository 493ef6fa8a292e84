#!/usr/bin/env bash
# Runs at generate-sources (exec-maven-plugin).  $1 = basedir, $2 = target dir, $3 = framework to link
# against (default: Debian's API-29 framework-res.apk)
#  - unzips every AAR copied to target/aars (main scopes) and target/aars-test (adds test scope)
#  - classes.jar (+ libs/*.jar) of main AARs -> target/classes, of test-only AARs -> target/test-classes
#  - aapt2 compiles the app's res + every main AAR's res, links them into target/resources.ap_
#    (read by Robolectric) and writes R.java for the app and every AAR package to target/generated-sources/r
set -euo pipefail
BASE="$1"; T="$2"; FW="${3:-/usr/share/android-framework-res/framework-res.apk}"
GEN="$T/generated-sources/r"; CMP="$T/aapt2-compiled"; UNP="$T/aar-unpacked"
command -v aapt2 >/dev/null || { echo "aapt2 missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW missing (apt-get install android-framework-res?)" >&2; exit 1; }
rm -rf "$GEN" "$CMP" "$UNP"; mkdir -p "$T/classes" "$T/test-classes" "$GEN" "$CMP" "$UNP"
overlays=(); pkgs=()
for a in "$T"/aars/*.aar; do
  n=$(basename "$a" .aar); d="$UNP/$n"
  mkdir -p "$d"; unzip -qo "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$T/classes"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$T/classes"; done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    aapt2 compile --dir "$d/res" -o "$CMP/$n.zip"
    overlays+=(-R "$CMP/$n.zip")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
for a in "$T"/aars-test/*.aar; do            # test-only AARs (androidx.test:monitor from Robolectric, ...)
  [ -f "$a" ] && [ ! -f "$T/aars/$(basename "$a")" ] || continue
  d="$UNP/test-$(basename "$a" .aar)"; mkdir -p "$d"; unzip -qo "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$T/test-classes"
done
aapt2 compile --dir "$BASE/src/main/res" -o "$CMP/app.zip"
# every input is an overlay (-R): later ones win, so the app's own res go last
aapt2 link -I "$FW" --warn-manifest-validation --manifest "$BASE/src/main/AndroidManifest.xml" \
  --auto-add-overlay "${overlays[@]}" -R "$CMP/app.zip" -A "$BASE/src/main/assets" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  --java "$GEN" -o "$T/resources.ap_" 2> >(grep -v "Unknown chunk type '200'" >&2)
echo "android-res: ${#pkgs[@]} AAR res dirs linked against $(basename "$FW"), $(find "$GEN" -name R.java | wc -l) R.java files"
