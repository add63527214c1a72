#!/bin/bash
# Android steps of the Maven build (phase generate-sources):
#  - links the sources named in build/sources.txt into target/included-src (both compilers read it),
#    with BuildConfig.FLAVOR set to the flavour that Maven's -Dflavor names (default original);
#  - unpacks the AARs that the dependency plugin listed, puts their classes into target/classes
#    (test AARs into target/test-classes) and cleans their res of aapt2-only forms;
#  - runs Debian's aapt over src/main/res and the AARs' res: target/resources.ap_ and the app's R;
#    each library package gets an R whose nested classes extend the app's, as AGP's merged R does;
#  - writes Robolectric's test_config.properties.
set -euo pipefail
BASE=$1
FLAVOR=${2:-original}
T=$BASE/target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
APP_PACKAGE=com.quameto.autoclosing
# Library R packages that the sources hold themselves (the first commit's androidx/cardview/R.java).
OWN_R="androidx.cardview"
# Pre-AndroidX AARs (artifact names) whose classes build/Jetify.java rewrites to AndroidX names.
JETIFY="zxing-android-embedded"

command -v aapt >/dev/null || { echo "aapt is missing (apt-get install aapt)" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK is missing (apt-get install android-framework-res)" >&2; exit 1; }

# 1. sources
rm -rf "$T/included-src"
mkdir -p "$T/included-src"
while IFS= read -r line || [ -n "$line" ]; do
    line=${line%%#*}; line=$(echo "$line" | xargs)
    if [ -z "$line" ]; then continue; fi
    [ -e "$BASE/src/main/java/$line" ] || { echo "build/sources.txt: no such path $line" >&2; exit 1; }
    mkdir -p "$(dirname "$T/included-src/$line")"
    ln -s "$BASE/src/main/java/$line" "$T/included-src/$line"
done < "$BASE/build/sources.txt"
# BuildConfig is the file a build generates per flavour; the first commit's copy is the original one.
CONFIG=$T/included-src/com/quameto/autoclosing/BuildConfig.java
if [ -L "$CONFIG" ] && [ "$FLAVOR" != original ]; then
    rm "$CONFIG"
    sed "s/FLAVOR = \"original\"/FLAVOR = \"$FLAVOR\"/" "$BASE/src/main/java/com/quameto/autoclosing/BuildConfig.java" > "$CONFIG"
fi

# 2. AARs
sanitize() { # aapt2-only forms that aapt (v1) refuses
    local res=$1
    [ -d "$res" ] || return 0
    find "$res" -path '*values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g; s#<attr format="[a-z|]+" name="(android:[A-Za-z]+)"\s*/>#<attr name="\1"/>#g' {} +
    find "$res" -path '*layout*' -name '*.xml' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
}
unpack() { # $1 = list file, $2 = classes dir; prints the res dirs and packages
    local list=$1 classes=$2
    [ -f "$list" ] || return 0
    tr ':' '\n' < "$list" | while IFS= read -r aar || [ -n "$aar" ]; do
        if [ -z "$aar" ]; then continue; fi
        local name dir
        name=$(basename "$aar" .aar)
        dir=$T/aars/$name
        if [ ! -f "$dir/.done" ]; then
            rm -rf "$dir"; mkdir -p "$dir"
            unzip -q -o "$aar" -d "$dir"
            sanitize "$dir/res"
            touch "$dir/.done"
        fi
        mkdir -p "$classes"
        if [ -f "$dir/classes.jar" ]; then unzip -qq -o "$dir/classes.jar" -d "$classes"; fi
        # Pre-AndroidX libraries name support-library classes: rewritten to AndroidX, as AGP's jetifier does.
        if [[ " $JETIFY " == *" ${name%-*} "* ]]; then
            java "$BASE/build/Jetify.java" "$classes" $(unzip -Z1 "$dir/classes.jar" | grep '\.class$')
        fi
        for jar in "$dir"/libs/*.jar; do
            if [ -f "$jar" ]; then unzip -qq -o "$jar" -d "$classes"; fi
        done
        rm -f "$classes/META-INF/MANIFEST.MF"
        local pkg
        pkg=$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
        if [ -d "$dir/res" ] || [ -s "$dir/R.txt" ]; then echo "$dir/res $pkg"; fi
    done
}
unpack "$T/aar-main.txt" "$T/classes" > "$T/aar-res.txt"
unpack "$T/aar-test.txt" "$T/test-classes" > /dev/null

# 3. resources
GEN=$T/generated-sources/aapt
rm -rf "$GEN"; mkdir -p "$GEN"
args=(package -f -m --auto-add-overlay -M "$BASE/src/main/AndroidManifest.xml" -I "$FRAMEWORK"
      -J "$GEN" -F "$T/resources.ap_" -S "$BASE/src/main/res")
packages="br.com.projectlib"
while read -r res pkg; do
    if [ -d "$res" ]; then args+=(-S "$res"); fi
    case " $OWN_R $APP_PACKAGE " in *" $pkg "*) ;; *) packages="$packages $pkg";; esac
done < "$T/aar-res.txt"
if [ -d "$BASE/src/main/assets" ]; then args+=(-A "$BASE/src/main/assets"); fi
echo "aapt ${args[*]}" > "$T/aapt-command.txt"
aapt "${args[@]}"

APP_R=$GEN/${APP_PACKAGE//.//}/R.java
sed -i 's/public static final class/public static class/' "$APP_R"
kinds=$(sed -n -E 's/^ *public static class ([a-z_]+) \{.*/\1/p' "$APP_R")
for pkg in $(echo "$packages" | tr ' ' '\n' | sort -u); do
    dir=$GEN/${pkg//.//}
    mkdir -p "$dir"
    {
        echo "package $pkg;"
        echo "public final class R {"
        for kind in $kinds; do echo "    public static final class $kind extends $APP_PACKAGE.R.$kind {}"; done
        echo "}"
    } > "$dir/R.java"
done

# 4. Robolectric's view of the app, and a class path for checking single files with javac
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PACKAGE
PROPS
echo "$T/classes:$(cat "$T/jar-classpath.txt")" > "$T/javac-cp.txt"
