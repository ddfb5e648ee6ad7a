#!/usr/bin/perl
# Write R.java for each library package, holding only that library's symbols (from the
# AAR's R.txt) with the ids aapt gave the merged apk (from the app's R.txt).
# Fields are non-final, as for AGP library R classes.
# usage: gen-lib-r.pl APP_R_TXT OUT_DIR APP_PACKAGE  pkg=R.txt ...
use strict; use warnings; use File::Path qw(make_path);
my ($appR, $out, $appPkg, @libs) = @ARGV;
my %val;                      # "type name" -> value
open my $h, '<', $appR or die "$appR: $!";
while (<$h>) { chomp; next unless /^(int(?:\[\])?) (\w+) (\w+) (.*)$/; $val{"$2 $3"} = [$1, $4]; }
close $h;
my %syms;                     # pkg -> { "type name" => 1 }
for my $pr (@libs) {
  my ($pkg, $rtxt) = split /=/, $pr, 2;
  next if $pkg eq $appPkg;
  open my $r, '<', $rtxt or next;
  while (<$r>) { $syms{$pkg}{"$2 $3"} = 1 if /^(int(?:\[\])?) (\w+) (\w+) /; }
  close $r;
}
my ($n, $missing) = (0, 0);
for my $pkg (sort keys %syms) {
  my %bytype;
  for my $k (keys %{$syms{$pkg}}) {
    my ($type, $name) = split / /, $k;
    unless ($val{$k}) { $missing++; next; }
    my ($jt, $v) = @{$val{$k}};
    $v = "{ }" if $jt eq 'int[]' && $v !~ /\S/;
    $v =~ s/^\{\s*\}$/{ }/;
    $v = "new int[] $v" if $jt eq 'int[]';
    push @{$bytype{$type}}, "    public static $jt $name = $v;\n";
  }
  (my $dir = $pkg) =~ s{\.}{/}g; $dir = "$out/$dir"; make_path($dir);
  open my $o, '>', "$dir/R.java" or die;
  print $o "package $pkg;\n\npublic final class R {\n";
  for my $t (sort keys %bytype) { print $o "  public static final class $t {\n", sort(@{$bytype{$t}}), "  }\n"; }
  print $o "}\n"; close $o; $n++;
}
print "android-res: wrote R.java for $n library packages ($missing symbols absent from the apk)\n";
