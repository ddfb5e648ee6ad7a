#!/usr/bin/env bash
# Make AAR resources (written for aapt2 / compileSdk 31+) acceptable to Debian's aapt (v1)
# linking against Debian's framework-res.apk (Android 10, API 29).
# usage: aar-res-fixups.sh FRAMEWORK_RES WORKDIR RESDIR...
# Edits the unpacked copies in place (never the app's own res/).
set -euo pipefail
FW=$1; WORK=$2; shift 2

# android:attr names that exist in the framework we link against
KNOWN=$WORK/framework-attrs.txt
aapt dump resources "$FW" 2>/dev/null | sed -n 's/.*spec resource 0x[0-9a-f]* android:attr\/\([A-Za-z0-9_]*\):.*/\1/p' | sort -u > "$KNOWN"

# 1. drop resource folders qualified for API > 29 (framework has none of their symbols)
for r in "$@"; do
  for d in "$r"/*-v[0-9]*; do
    [ -d "$d" ] || continue
    v=$(basename "$d" | grep -oE -- '-v[0-9]+' | tail -1 | tr -dc 0-9)
    if [ "$v" -gt 29 ]; then rm -rf "$d"; fi
  done
done

# 2. rewrite the XML (perl: always present on Debian)
perl - "$KNOWN" "$@" <<'PERL'
use strict; use warnings; use File::Find;
my ($known, @dirs) = @ARGV;
open my $k, '<', $known or die; my %K = map { chomp; ($_ => 1) } <$k>; close $k;
my (@files, %macro);
find(sub { push @files, $File::Find::name if /\.xml$/ && -f $_ }, @dirs);
my %txt;
for my $f (@files) { local $/; open my $h, '<', $f or die; $txt{$f} = <$h>; close $h; }
# aapt2 <macro name="n">value</macro> (material 1.7+): collect, delete, inline later
for my $f (keys %txt) {
  next unless $f =~ m{/values[^/]*/[^/]+\.xml$};
  $txt{$f} =~ s{^[ \t]*<macro\s+name="([^"]+)"\s*>(.*?)</macro>[ \t]*\n?}{ $macro{$1} = $2; '' }gems;
}
for my $f (keys %txt) {
  my $t = $txt{$f}; my $o = $t;
  my $values = $f =~ m{/values[^/]*/[^/]+\.xml$};
  $t =~ s{\@macro/([A-Za-z0-9_.]+)}{ exists $macro{$1} ? $macro{$1} : "\@macro/$1" }ge;
  if ($values) {
    # aapt2 shorthand <id name="x"/> -> <item type="id" name="x"/>
    $t =~ s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
    $t =~ s{<id\s+name="([^"]+)"\s*>\s*</id>}{<item type="id" name="$1"/>}g;
    # aapt2 allows a fraction in <dimen>; aapt wants an explicit format
    $t =~ s{<dimen\s+name="([^"]+)"\s*>\s*([0-9.]+%p?)\s*</dimen>}{<item name="$1" type="dimen" format="fraction">$2</item>}g;
    # <attr format=".." name="android:x"/> : a framework attr may not be redefined
    $t =~ s{<attr\s+format="[^"]*"\s+name="(android:[A-Za-z0-9_]+)"}{<attr name="$1"}g;
    $t =~ s{<attr\s+name="(android:[A-Za-z0-9_]+)"\s+format="[^"]*"}{<attr name="$1"}g;
    # framework attrs newer than API 29 inside declare-styleable: keep the R field name
    # (Styleable_android_x) by declaring a plain attr called android_x
    $t =~ s{<attr\s+name="android:([A-Za-z0-9_]+)"\s*/>}{ $K{$1} ? "<attr name=\"android:$1\"/>" : "<attr name=\"android_$1\" format=\"reference|color|dimension|float|integer|string|boolean|fraction\"/>" }ge;
    # style items that set such attrs: drop
    $t =~ s{[ \t]*<item\s+name="android:([A-Za-z0-9_]+)"\s*>[^<]*</item>[ \t]*\n?}{ $K{$1} ? $& : '' }ge;
  } else {
    # aapt2 accepts forward @id/x references, aapt declares nothing for them: use @+id/x
    $t =~ s{="\@id/}{="\@+id/}g;
    # layouts, colors, drawables: drop android:x="..." for unknown x
    $t =~ s{\s+android:([A-Za-z0-9_]+)="[^"]*"}{ $K{$1} ? $& : '' }ge;
  }
  if ($t ne $o) { open my $h, '>', $f or die; print $h $t; close $h; }
}
PERL
