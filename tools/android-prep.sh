#!/usr/bin/env bash
# Android resource/AAR preparation for a plain Maven build (called by maven-antrun-plugin in phase
# initialize, after maven-dependency-plugin:build-classpath wrote the AAR lists):
#  1. unzips every resolved AAR to target/aars/<artifactId>-<version>/ and rewrites the few
#     aapt2-only constructs in its res/ that Debian's aapt (aapt 1) rejects;
#  2. unzips each AAR's classes.jar and libs/*.jar into target/classes (AARs of compile/runtime
#     scope) or target/test-classes (test-only AARs), so kotlinc, kapt, javac and surefire see them;
#  3. runs aapt over src/main/res + every AAR's res/ against the API 29 framework-res.apk, writing
#     target/generated-sources/r/**/R.java for the app package and for every AAR package
#     (--extra-packages) and target/resources.ap_ (binary resources + manifest) for Robolectric,
#     and compiles those R.java (tens of MB: every package gets every id) straight into
#     target/classes with the JDK's javac. Step 3 is skipped when no resource input changed.
# Needs: apt-get install -y aapt android-framework-res unzip
set -euo pipefail
target="${1:-target}"
javac="${2:+$2/bin/}javac"   # arg 2: the JDK home Maven runs on
aars="$target/aars"
gen="$target/generated-sources/r"
framework=/usr/share/android-framework-res/framework-res.apk
for tool in aapt unzip perl; do
  command -v "$tool" >/dev/null || { echo "android-prep: missing $tool (apt-get install -y aapt android-framework-res unzip)" >&2; exit 1; }
done
[ -f "$framework" ] || { echo "android-prep: missing $framework (apt-get install -y android-framework-res)" >&2; exit 1; }

# The packages of src/main/java in the build, linked into one source root, with the older versions' packages
# com/lantavel, com/Cytatec and com/example (their R class: --extra-packages below)
program_src="$target/program-src"
rm -rf "$program_src"; mkdir -p "$program_src/com"
for p in com/branorex itech com/lantavel com/Cytatec com/example; do
  mkdir -p "$program_src/$(dirname "$p")"; ln -sfn "$PWD/src/main/java/$p" "$program_src/$p"
done

read_list() { local -a a=(); IFS=: read -r -a a < "$1" || true; printf '%s\n' "${a[@]}"; }  # no trailing newline in file
mapfile -t all_aars < <(read_list "$target/aar-files.txt")
mapfile -t main_aars < <(read_list "$target/aar-main-files.txt")

# aapt 1 fails on "@id/x" used before "@+id/x" in the same file (aapt2 accepts it):
# declare every "@+id/..." of a res dir up front, in a values file.
declare_ids() {  # res-dir out-file
  mkdir -p "$(dirname "$2")"
  { echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
    { grep -rhoE '@\+id/[A-Za-z0-9_.]+' "$1" --include='*.xml' || true; } | sed 's|@+id/||' | sort -u |
      sed 's|.*|    <item type="id" name="&"/>|'
    echo '</resources>'; } > "$2.tmp"
  mv "$2.tmp" "$2"
}

res_args=()
pkgs=()
for aar in "${all_aars[@]}"; do
  [ -n "$aar" ] || continue
  name=$(basename "$aar" .aar)
  d="$aars/$name"
  classes="$target/test-classes"
  for m in "${main_aars[@]}"; do [ "$m" = "$aar" ] && classes="$target/classes"; done
  stamp="$classes/META-INF/aar-stamps/$name"
  if [ ! -f "$stamp" ] || [ "$aar" -nt "$stamp" ]; then
    rm -rf "$d"; mkdir -p "$d" "$classes"
    unzip -q -o "$aar" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -q -o "$j" -d "$classes"; fi
    done
    if [ -d "$d/res" ]; then
      # aapt 1 rejects two aapt2-era values forms found in AARs:
      #   <id name="x"/>                          -> <item type="id" name="x"/>
      #   <attr format="float" name="android:y"/> -> <attr name="android:y"/>  (framework attr in a styleable)
      find "$d/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r perl -pi -e '
        s{<id\s+name=("[^"]*")\s*/>}{<item type="id" name=$1/>}g;
        s{<id\s+name=("[^"]*")\s*>\s*</id>}{<item type="id" name=$1/>}g;
        s{<attr((?:\s+[a-z]+="[^"]*")*?)\s+format="[^"]*"((?:\s+[a-z]+="[^"]*")*?\s+name="android:[^"]*")}{<attr$1$2}g;
        s{<attr(\s+name="android:[^"]*")\s+format="[^"]*"}{<attr$1}g;'
      declare_ids "$d/res" "$d/res/values/aapt1_ids.xml"
    fi
    mkdir -p "$(dirname "$stamp")"; touch "$stamp"
  fi
  pkg=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
  if [ -n "$pkg" ]; then pkgs+=("$pkg"); fi
  if [ -d "$d/res" ]; then res_args+=(-S "$d/res"); fi
done
extra=$(IFS=:; echo "com.lantavel.hindikeyboard:${pkgs[*]}")

sig_file="$target/classes/META-INF/aar-stamps/R.sig"
sig=$( { cat "$target/aar-files.txt"; echo; find src/main/res src/main/AndroidManifest.xml -type f -printf '%p %s %T@\n' | sort; } | md5sum)
if [ -f "$sig_file" ] && [ -f "$target/resources.ap_" ] && [ "$(cat "$sig_file")" = "$sig" ]; then
  exit 0  # resources unchanged: R classes and resources.ap_ are up to date
fi

declare_ids src/main/res "$target/app-ids/values/ids.xml"
rm -rf "$gen"; mkdir -p "$gen"
# The first -S wins on a name clash: app res first, then the AARs in Maven's dependency order.
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml \
  -S src/main/res -S "$target/app-ids" "${res_args[@]}" \
  -I "$framework" \
  -J "$gen" \
  -F "$target/resources.ap_" \
  --extra-packages "$extra"

# Compile R.java here, not as a Maven source root: kapt and kotlinc would parse ~80 MB of R sources
# on every build. Ids are plain final constants (no --non-constant-id needed: everything is linked in
# one aapt run, and the AARs' bytecode reads their R fields with getstatic anyway).
find "$gen" -name R.java > "$target/r-sources.txt"
"$javac" -nowarn -encoding UTF-8 --release 17 -implicit:none -proc:none -d "$target/classes" @"$target/r-sources.txt"
mkdir -p "$(dirname "$sig_file")"; echo "$sig" > "$sig_file"
