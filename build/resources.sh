#!/usr/bin/env bash
# generate-sources step: unpacks the AARs (classes into target/classes, res for aapt), jetifies
# SmartRefreshLayout (its kernel, classic header and footer, and their drawables), then runs
# Debian's aapt for R.java, the libraries' R classes and the .ap_ that Robolectric loads.
set -euo pipefail
T=target
rm -rf $T/aar $T/generated-sources/r
mkdir -p $T/aar $T/generated-sources/r $T/classes $T/test-classes
{ tr ':' '\n' < $T/aars.txt; echo; } | while read -r aar; do
  [ -n "$aar" ] || continue
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  if [[ $name == refresh-* ]]; then
    java -cp "$T/jetifier/*" build/Jetify.java "$aar" $T/aar/$name-jetified.aar
    aar=$T/aar/$name-jetified.aar
  fi
  unzip -qo "$aar" -d "$dir"
  out=$T/classes
  if [[ $aar == */androidx/test/* ]]; then out=$T/test-classes; fi
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d $out; fi
  done
  if [ -d "$dir/res" ]; then
    # three forms that aapt v1 rejects
    { grep -rl '<id name=' "$dir/res" || true; } | xargs -r sed -i 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g'
    { grep -rl 'format="[a-z|]*" name="android:' "$dir/res" || true; } | xargs -r sed -i 's/<attr format="[^"]*" name="android:/<attr name="android:/g'
    find "$dir/res" -path '*layout*' -name '*.xml' | xargs -r sed -i 's/"@id\//"@+id\//g'
    echo "$dir" >> $T/aar/with-res.txt
  fi
done
args=()
while read -r dir; do args+=(-S "$dir/res"); done < $T/aar/with-res.txt
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
  --output-text-symbols $T/aar -F $T/resources.ap_ > $T/aar/aapt.log
# each library's R class, from its own R.txt with the app's final ids
while read -r dir; do
  [ -f "$dir/R.txt" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  if [ "$pkg" = com.obvotix.midou ]; then continue; fi
  f=$T/generated-sources/r/${pkg//.//}/R.java
  if [ -f "$f" ]; then continue; fi
  mkdir -p "$(dirname "$f")"
  awk -v pkg="$pkg" '
    FNR == NR { key = $2 " " $3; app[key] = $0; next }
    { key = $2 " " $3; if (key in app) { split(app[key], w, " "); types[$2] = 1; lines[$2] = lines[$2] "    public static final " $1 " " $3 " = " substr(app[key], length(w[1] w[2] w[3]) + 4) ";\n" } }
    END {
      print "package " pkg ";\n\npublic final class R {"
      for (t in types) print "  public static final class " t " {\n" lines[t] "  }"
      print "}"
    }' $T/aar/R.txt "$dir/R.txt" | sed 's/= {\(.*\) };/= {\1};/' > "$f"
done < $T/aar/with-res.txt
