#!/usr/bin/env bash
# Android resource + AAR step for a plain-Maven build (no Android SDK, no Gradle).
# Called by exec-maven-plugin:
#   android-res.sh main <target-dir> <basedir>   (generate-sources)
#   android-res.sh test <target-dir> <basedir>   (generate-test-sources)
# main: explodes every AAR that maven-dependency-plugin copied to <target>/aars/main,
#       unzips their classes.jar + libs/*.jar into <target>/classes (so javac/kotlinc/surefire see them),
#       patches the AAR res/ folders for Debian's aapt 1 (v10), runs aapt to get
#       R.java (+ library R classes) and a binary resources apk for Robolectric.
# test: explodes <target>/aars/test (test-scoped AARs, e.g. androidx.test:monitor) into
#       <target>/test-classes and writes com/android/tools/test_config.properties.
set -euo pipefail
export LC_ALL=C
MODE=$1; T=$(cd "$2" && pwd); BASE=$(cd "$3" && pwd)
AAPT=${AAPT:-aapt}
FW_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MAX_RES=${AAPT_MAX_RES_VERSION:-29}   # API level of $FW_RES: res dirs -vNN above it are skipped
MANIFEST=$BASE/src/main/AndroidManifest.xml
APP_RES=$BASE/src/main/res
W=$T/android            # work dir

for tool in "$AAPT" unzip; do
  command -v "$tool" >/dev/null || { echo "android-res: '$tool' not found (apt-get install -y aapt android-framework-res unzip)" >&2; exit 1; }
done
[ -f "$FW_RES" ] || { echo "android-res: $FW_RES missing (apt-get install -y android-framework-res)" >&2; exit 1; }

explode() { # $1 = dir of *.aar files, $2 = where classes go, $3 = where AARs are exploded, [$4 = dir of AARs to skip]
  mkdir -p "$2" "$3"
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    [ -n "${4:-}" ] && [ -e "$4/$(basename "$aar")" ] && continue
    local d="$3/$(basename "$aar" .aar)"
    rm -rf "$d"; mkdir -p "$d"
    unzip -q -o "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -d "$2"
    done
  done
  # a class directory is no jar: drop jar metadata that would only confuse tools
  rm -rf "$2/META-INF/MANIFEST.MF" "$2/META-INF/versions" "$2/module-info.class"
}

newer_than() { # true if any file under the given paths is newer than stamp $1
  local stamp=$1; shift
  [ -f "$stamp" ] || return 0
  [ -n "$(find "$@" -newer "$stamp" -print -quit 2>/dev/null)" ]
}

if [ "$MODE" = test ]; then
  STAMP=$W/test.stamp
  if newer_than "$STAMP" "$T/aars/test" "$0"; then
    explode "$T/aars/test" "$T/test-classes" "$W/aar-test" "$T/aars/main"   # test-only AARs
    touch "$STAMP"
  fi
  mkdir -p "$T/test-classes/com/android/tools"
  cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$W/AndroidManifest.xml
android_resource_apk=$W/resources.ap_
android_custom_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
PROPS
  exit 0
fi

STAMP=$W/main.stamp
# copy-dependencies never deletes: an AAR left from an older version would be merged too
DUPS=$(ls "$T/aars/main" | sed -E 's/-[0-9][A-Za-z0-9.+_-]*\.aar$//' | sort | uniq -d)
[ -z "$DUPS" ] || { echo "android-res: several versions of $DUPS in $T/aars/main: run mvn clean" >&2; exit 1; }
if ! newer_than "$STAMP" "$T/aars/main" "$APP_RES" "$BASE/src/main/assets" "$MANIFEST" "$0" && [ -f "$W/resources.ap_" ]; then
  exit 0   # up to date
fi
rm -rf "$W/aar" "$W/gen" "$W/compat-res"; mkdir -p "$W/gen" "$W/compat-res/values"
explode "$T/aars/main" "$T/classes" "$W/aar"

# --- patch the AAR resources so that aapt 1 + API 29 framework-res accept them ---------------
# framework attrs aapt knows (API 29)
"$AAPT" dump resources "$FW_RES" 2>/dev/null | grep -oE 'spec resource 0x[0-9a-f]+ android:attr/[A-Za-z0-9_]+' \
  | sed 's#.*/##' | sort -u > "$W/fw-attrs.txt"
RES_DIRS=()
for d in "$W"/aar/*/res; do
  [ -n "$(ls -A "$d" 2>/dev/null)" ] || continue
  RES_DIRS+=("$d")
  mapfile -t VALUES < <(find "$d" -path '*/values*/*.xml' -type f)
  if [ ${#VALUES[@]} -gt 0 ]; then
    sed -i -E \
      -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<dimen name="([^"]+)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen">\2</item>#g' \
      -e '/<attr [^>]*name="android:/ s# format="[^"]*"##' \
      "${VALUES[@]}"
    # aapt2 <macro>: expand @macro/x references in this AAR, then drop the definitions
    MACROS=$(grep -l '<macro ' "${VALUES[@]}" || true)
    if [ -n "$MACROS" ]; then
      sed -n -E 's#.*<macro name="([^"]+)">([^<]*)</macro>.*#s|@macro/\1\\b|\2|g#p' $MACROS > "$W/macros.sed"
      find "$d" -name '*.xml' -exec grep -l '@macro/' {} + | xargs -r sed -i -f "$W/macros.sed"
      sed -i '/<macro /d' $MACROS
    fi
  fi
  # layouts: aapt 1 wants @+id for ids declared later in the same file
  find "$d" -path '*/layout*/*.xml' -type f -exec sed -i 's#"@id/#"@+id/#g' {} +
done
# framework attrs newer than API 29 used in <declare-styleable> (e.g. android:lStar from androidx.core >= 1.7):
# rename android:X -> android_X (an app attr) so R.styleable.Foo_android_X keeps its name.
NEW_ATTRS=$(find "${RES_DIRS[@]}" -path '*/values*/*.xml' -type f -exec grep -ohE '<attr [^>]*name="android:[A-Za-z0-9_]+"' {} + \
  | sed -E 's/.*name="android:([^"]+)".*/\1/' | sort -u | comm -23 - "$W/fw-attrs.txt")
{
  echo '<?xml version="1.0" encoding="utf-8"?><resources>'
  for a in $NEW_ATTRS; do
    echo "  <attr name=\"android_$a\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>"
    grep -rlE "<attr [^>]*name=\"android:$a\"" "${RES_DIRS[@]}" | xargs -r sed -i -E "s#(<attr [^>]*)name=\"android:$a\"#\1name=\"android_$a\"#g"
  done
  # bottom-navigation 2.0.2 names bbn_badgeColor in a styleable but defines it nowhere (aapt2 accepts that, aapt 1 not)
  if grep -rqs '<attr name="bbn_badgeColor"/>' "${RES_DIRS[@]}"; then echo '  <attr name="bbn_badgeColor" format="color"/>'; fi
  echo '</resources>'
} > "$W/compat-res/values/compat_attrs.xml"
if [ -n "$NEW_ATTRS" ]; then echo "android-res: framework attrs newer than API $MAX_RES renamed:" $NEW_ATTRS; fi

# --- aapt ------------------------------------------------------------------------------------
S_ARGS=(-S "$APP_RES")
for d in "${RES_DIRS[@]}"; do S_ARGS+=(-S "$d"); done
S_ARGS+=(-S "$W/compat-res")
A_ARGS=()
for a in "$BASE/src/main/assets" "$W"/aar/*/assets; do [ -d "$a" ] && A_ARGS+=(-A "$a"); done
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors --max-res-version "$MAX_RES" \
  -M "$MANIFEST" "${S_ARGS[@]}" "${A_ARGS[@]}" -I "$FW_RES" \
  -J "$W/gen" -F "$W/resources.ap_" --output-text-symbols "$W" 2>&1 | { grep -v '^max res .*skipping' || true; }
cp "$MANIFEST" "$W/AndroidManifest.xml"

# --- R classes for the libraries: tiny subclasses of the app's R (fields are inherited) -------
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
APP_R=$W/gen/${APP_PKG//.//}/R.java
sed -i 's/public static final class /public static class /' "$APP_R"
TYPES=$(sed -n -E 's/^    public static class ([a-z_]+) \{.*/\1/p' "$APP_R")
for m in "$W"/aar/*/AndroidManifest.xml; do
  [ -s "$(dirname "$m")/R.txt" ] || continue          # library without resources: no R class
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m" | head -1)
  [ "$pkg" = "$APP_PKG" ] && continue
  out=$W/gen/${pkg//.//}/R.java; mkdir -p "$(dirname "$out")"
  { echo "package $pkg;"; echo "public final class R {"
    for t in $TYPES; do echo "  public static final class $t extends $APP_PKG.R.$t {}"; done
    echo "}"; } > "$out"
done
touch "$STAMP"
