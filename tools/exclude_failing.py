#!/usr/bin/env python3
"""exclude_failing.py LOG: add per-file lines to sources.exclude (in the block of each file's part)
for every main source file that the build log shows an error in."""
import os, re, sys
log = open(sys.argv[1], errors='replace').read()
fails = sorted(set(re.findall(r'^\[ERROR\] \S*target/src-included/(\S+?\.(?:kt|java))[:\[]', log, re.M)))
part = {}
for l in open(os.path.join(os.path.dirname(os.path.abspath(__file__)), '../../shared/survey/partition_files.tsv')).read().split('\n')[1:]:
    if l: p, f = l.split('\t'); part[f[len('src/main/java/'):]] = p.split('-')[0]
s = open('sources.exclude').read().rstrip('\n').split('\n')
for f in fails:
    if f in s: continue
    p = part.get(f, 'P15')
    i = [k for k, l in enumerate(s) if re.match(r'# ' + p + '-', l)][0]
    s.insert(i + 1, f)
open('sources.exclude', 'w').write('\n'.join(s) + '\n')
print(len(fails), 'files excluded:', ' '.join(fails[:20]))
