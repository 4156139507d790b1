#!/usr/bin/env python3
"""Pins the literal resource ids of the code.

The code uses numeric ids (e.g. setContentView(2130903109)); they keep their values through
src/main/res/values/public.xml. Names come from the first commit's id table in
src/main/java/com/drameto/mobile/R*.java. Pins already in public.xml stay (hand-named drawables
and styles, which the table lacks). Literals that the table does not name, and pinned resources
that nothing defines yet, are printed and left unpinned until they are defined. Run from the project root: python3 .ci/pin_ids.py"""
import glob, os, re

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, 'src/main/java')
RES = os.path.join(ROOT, 'src/main/res')
PUBLIC = os.path.join(RES, 'values/public.xml')

table = {}
for path in glob.glob(os.path.join(SRC, 'com/drameto/mobile/R*.java')):
    base = os.path.basename(path)[:-5]
    kind = base.split('$')[1] if '$' in base else 'id'
    for name, value in re.findall(r'int (\w+)\s*=\s*(0x7f[0-9a-fA-F]{6})\s*;', open(path, encoding='utf-8').read()):
        v = int(value, 16)
        if kind == 'style' and v >> 16 == 0x7f09:
            continue  # the table's styles repeat the string values
        table.setdefault(v, (kind, name))

pins = {}
if os.path.exists(PUBLIC):
    for kind, name, value in re.findall(r'<public type="(\w+)" name="(\w+)" id="(0x7f[0-9a-f]{6})"', open(PUBLIC, encoding='utf-8').read()):
        pins[int(value, 16)] = (kind, name)
unnamed = []
for path in glob.glob(os.path.join(SRC, '**/*.java'), recursive=True):
    rel = os.path.relpath(path, SRC)
    if rel.startswith('com/drameto'):
        continue
    for n, line in enumerate(open(path, encoding='utf-8'), 1):
        for lit in re.findall(r'(?<![\w.])(21[34]\d{7}|0x7f[0-9a-fA-F]{6})(?![\w.])', line):
            v = int(lit, 16) if lit.startswith('0x') else int(lit)
            if v >> 24 != 0x7f or (v >> 16) & 0xff > 0x20 or v in pins:
                continue
            if v in table:
                pins[v] = table[v]
            else:
                unnamed.append('%s:%d %s (0x%08x)' % (rel, n, lit, v))

defined = set()
for path in glob.glob(os.path.join(RES, '*/*')):
    folder = os.path.basename(os.path.dirname(path)).split('-')[0]
    if folder != 'values':
        defined.add((folder, os.path.splitext(os.path.basename(path))[0].split('.')[0]))
    else:
        for tag, name in re.findall(r'<(string-array|integer-array|string|color|array|style|dimen|item type="\w+")[^>]*? name="(\w+)"', open(path, encoding='utf-8').read()):
            kind = {'string-array': 'array', 'integer-array': 'array'}.get(tag, tag)
            if kind.startswith('item type='):
                kind = kind.split('"')[1]
            defined.add((kind, name))
missing = sorted(v for v in pins if pins[v][0] != 'id' and pins[v] not in defined)
for v in missing:
    print('undefined, not pinned yet: %s/%s (0x%08x)' % (pins.pop(v) + (v,)))

out = ['<?xml version="1.0" encoding="utf-8"?>',
       '<!-- Literal ids in the code, pinned at their values (written by .ci/pin_ids.py). -->',
       '<resources>']
for v in sorted(pins):
    kind, name = pins[v]
    out.append('    <public type="%s" name="%s" id="0x%08x"/>' % (kind, name, v))
for v in sorted(pins):
    kind, name = pins[v]
    if kind == 'id':
        out.append('    <item type="id" name="%s"/>' % name)
out.append('</resources>')
open(PUBLIC, 'w', encoding='utf-8').write('\n'.join(out) + '\n')

for u in unnamed:
    print('unnamed:', u)
