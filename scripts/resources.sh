#!/bin/bash
# Puts the AARs on the class path and builds the resource table with Debian's aapt (see README):
# unpacks target/aars, edits their res for aapt 1, keeps R.java's ids through a generated public.xml,
# writes target/resources.ap_ and the libraries' R classes under target/gen.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
X=$T/aar-x
rm -rf "$X" "$T/gen" "$T/res-public"
mkdir -p "$X" "$T/classes" "$T/gen" "$T/res-public/values"

packages=()
for aar in "$T"/aars/*.aar; do
  d="$X/$(basename "$aar" .aar)"
  mkdir -p "$d"
  unzip -qo "$aar" 'classes.jar' 'res/*' 'AndroidManifest.xml' -d "$d" 2>/dev/null || true
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$T/classes" -x 'META-INF/*'
  # Kotlin finds a library's top-level functions (viewModelScope, by viewModels...) through its module file
  [ -f "$d/classes.jar" ] && { unzip -qo "$d/classes.jar" 'META-INF/*.kotlin_module' -d "$T/classes" 2>/dev/null || true; }
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  else
    rm -rf "$d/res"
  fi
done

# aapt 1 reads neither API 31+ framework names, forward id references, <macro> nor a format on android: attrs
find "$X" -type d -regex '.*/res/[^/]*-v3[0-9][^/]*' -prune -exec rm -rf {} +
find "$X" -path '*/res/layout*/*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
find "$X" -path '*/res/values*/*.xml' -exec sed -i -E \
  -e 's/<attr name="android:lStar" *\/>/<attr name="android_lStar" format="float"\/>/g' \
  -e 's/<id name="([^"]*)" *\/>/<item type="id" name="\1"\/>/g' \
  -e '/<macro/d' \
  -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +

# public.xml: R.java's ids for the names that res/ defines
python3 scripts/public_xml.py src/main/res "$T/res-public/values/public.xml" \
  src/main/java/com/video/videochat/R.java src/main/java/com/video/basemodel/R.java

res_args=(-S src/main/res -S "$T/res-public")
for d in "$X"/*/res; do res_args+=(-S "$d"); done
extra=$(printf '%s\n' "${packages[@]}" com.video.basemodel | sort -u | paste -sd: -)
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra" \
  -m -J "$T/gen" -F "$T/resources.ap_"
# the app's own R classes are first-commit code
rm -f "$T/gen/com/video/videochat/R.java" "$T/gen/com/video/basemodel/R.java"
