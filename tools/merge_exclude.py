#!/usr/bin/env python3
"""Resolves sources.exclude in a merge: a file stays excluded only where both sides exclude it (each
side decides only for the files its own tree has). Use: git merge --no-commit --no-ff BRANCH, then
python3 tools/merge_exclude.py && git add sources.exclude && git commit."""
import os, re, subprocess, sys
def sh(*a): return subprocess.run(a, capture_output=True, text=True, check=True).stdout
sys.path.insert(0, os.path.join(os.path.dirname(os.path.abspath(__file__)), '../../shared'))
from progress import pattern_re  # the pattern rules that progress.py counts by
def parse(text):
    blocks, cur = [], None
    for l in text.split('\n'):
        s = l.split('#', 1)[0].strip()
        if re.match(r'# P\d\d-', l): cur = l.strip(); blocks.append((cur, [])); continue
        if s and cur: blocks[-1][1].append(s)
    return blocks
ours, theirs = sh('git', 'show', 'HEAD:sources.exclude'), sh('git', 'show', 'MERGE_HEAD:sources.exclude')
head = ours.split('\n# P')[0]
tree = {}
for rev in ('HEAD', 'MERGE_HEAD'):
    tree[rev] = {p[len('src/main/java/'):] for p in sh('git', 'ls-tree', '-r', '--name-only', rev, 'src/main/java').split('\n') if p}
files = tree['HEAD'] | tree['MERGE_HEAD']
files = {f for f in files if os.path.exists('src/main/java/' + f)}
import collections, functools
bydir = collections.defaultdict(set)
for f in files: bydir[os.path.dirname(f)].add(f)
@functools.lru_cache(None)
def matches(l):
    if '*' not in l and '?' not in l: return frozenset({l} & files)
    d = os.path.dirname(l)
    if '*' not in d and '?' not in d and not l.endswith('/'):
        r = pattern_re(l); return frozenset(f for f in bydir[d] if r.match(f))
    r = pattern_re(l); return frozenset(f for f in files if r.match(f))
def excluded(blocks):
    out = set()
    for _, ls in blocks:
        for l in ls: out |= matches(l)
    return out
bo, bt = parse(ours), parse(theirs)
eo, et = excluded(bo), excluded(bt)
# a side decides only for the files its own tree has
E = {f for f in files if (f not in tree['HEAD'] or f in eo) and (f not in tree['MERGE_HEAD'] or f in et)}
covered = set(); out = [head.rstrip('\n')]
order = [h for h, _ in bo]
lines_by = {h: [] for h in order}
for blocks in (bo, bt):
    for h, ls in blocks:
        for l in ls:
            m = matches(l)
            if m and m <= E and l not in lines_by.setdefault(h, []):
                lines_by[h].append(l); covered |= m
part = {}
for l in open(os.path.join(os.path.dirname(os.path.abspath(__file__)), '../../shared/survey/partition_files.tsv')).read().split('\n')[1:]:
    if l: p, f = l.split('\t'); part[f[len('src/main/java/'):]] = p
for f in sorted(E - covered):
    h = next((x for x in order if part.get(f, 'P15') .split('-')[0] in x), order[-1])
    lines_by[h].append(f)
for h in order:
    out.append(''); out.append(h); out += lines_by[h]
open('sources.exclude', 'w').write('\n'.join(out) + '\n')
print(f'sources.exclude: {len(E)} files excluded')
