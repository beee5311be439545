#!/usr/bin/env python3
"""Prints res-pinned/values/public.xml: every resource name that src/main/res defines and that
cn.zalvafen.renrotec.R (or an attribute array of StyleableIds/AppAttributes) gives a number keeps
that number, so the code's literal ids and aapt's table agree. Ids get a values declaration too."""
import glob, os, re
from xml.sax.saxutils import quoteattr
java = 'src/main/java/'
r = open(java + 'cn/zalvafen/renrotec/R.java', encoding='utf-8').read()
pins = {}
for kind, body in re.findall(r'public static final class (\w+)\s*\{(.*?)\n\}', r, re.S):
    if kind != 'styleable':
        for name, value in re.findall(r'int\s+(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;', body):
            pins[(kind, name)] = int(value, 0)
defined = set()
for path in glob.glob('src/main/res/*/*'):
    folder, name = path.split('/')[-2:]
    kind = folder.split('-')[0]
    if kind == 'values':
        text = open(path, encoding='utf-8').read()
        for tag, item_type, name in re.findall(r'<(\w+(?:-array)?)\s+(?:type="(\w+)"\s+)?name="([\w.]+)"', text):
            tag = item_type or {'string-array': 'array', 'integer-array': 'array', 'declare-styleable': 'styleable'}.get(tag, tag)
            defined.add((tag, name))
    else:
        defined.add((kind, name.split('.')[0]))
        if kind == 'layout':
            defined.update(('id', i) for i in re.findall(r'@\+id/(\w+)', open(path, encoding='utf-8').read()))
out = ['<?xml version="1.0" encoding="utf-8"?>', '<resources>']
for (kind, name), value in sorted(pins.items(), key=lambda p: p[1]):
    if (kind, name) in defined:
        if kind == 'id':
            out.append('    <item type="id" name=%s/>' % quoteattr(name))
        out.append('    <public type="%s" name=%s id="0x%08x"/>' % (kind, quoteattr(name), value))
out.append('</resources>')
print('\n'.join(out))
