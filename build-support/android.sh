#!/usr/bin/env bash
# Android build step for Maven (generate-sources): unpacks the library AARs that
# maven-dependency-plugin listed, puts their classes on the class path, and runs
# Debian's aapt over the app's and the libraries' resources. It writes R for the
# app and each library package, target/resources.ap_, and the Robolectric config.
set -euo pipefail
T=$1
B=$(cd "$(dirname "$0")/.." && pwd)
X=$T/aar/x
GEN=$T/generated-sources/r
mkdir -p "$X" "$T/classes" "$T/test-classes/com/android/tools" "$GEN"

unpack() { # aar -> unpacked dir, with the resource forms that aapt 1 rejects rewritten
  local d=$X/$(basename "$1" .aar)
  if [ ! -f "$d/.done" ]; then
    rm -rf "$d"; unzip -q -o "$1" -d "$d"
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*' -name '*.xml' -exec perl -0pi -e \
        's/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g; s/<id name="([^"]+)"\s*><\/id>/<item type="id" name="$1"\/>/g; s/(<attr name="android:[^"]+")\s+format="[^"]*"/$1/g; s/<attr format="[^"]*" (name="android:[^"]+")/<attr $1/g' {} +
      find "$d/res" -name '*.xml' ! -path '*/values*' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
    fi
    touch "$d/.done"
  fi
  echo "$d"
}

classes_into() { # unpacked dir, output dir
  [ -f "$1/classes.jar" ] && unzip -q -o "$1/classes.jar" -d "$2"
  for j in "$1"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$2"; done
  rm -f "$2/META-INF/MANIFEST.MF"
}

RES=(); PKGS=()
IFS=':' read -r -a MAIN <<< "$(cat "$T/aar/main.txt")"
for a in "${MAIN[@]}"; do
  [ -n "$a" ] || continue
  d=$(unpack "$a")
  classes_into "$d" "$T/classes"
  [ -d "$d/res" ] && RES+=(-S "$d/res")
  p=$(perl -ne 'print $1 if /package="([^"]+)"/' "$d/AndroidManifest.xml")
  [ -n "$p" ] && PKGS+=("$p")
done
IFS=':' read -r -a TEST <<< "$(cat "$T/aar/test.txt")"
for a in "${TEST[@]}"; do
  [ -n "$a" ] || continue
  case ":$(cat "$T/aar/main.txt"):" in *":$a:"*) continue;; esac
  classes_into "$(unpack "$a")" "$T/test-classes"
done

EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
ASSETS=(); [ -d "$B/src/main/assets" ] && ASSETS=(-A "$B/src/main/assets")
aapt package -f -m --auto-add-overlay -M "$B/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S "$B/src/main/res" "${RES[@]}" "${ASSETS[@]}" \
  --extra-packages "$EXTRA" -J "$GEN" -F "$T/resources.ap_"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=jobz.mainactivity
PROPS
