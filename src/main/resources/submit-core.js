/*
 * submit-core.js: the app's document logic, run in QuickJS by ScriptBridge (plain ES2020; no host
 * APIs). It defines the global SubmitCore, api 2:
 *   inspect(zipBytes, lang)  -> JSON: {ok:false}, or the inspection (title, description, detail,
 *                               entries/groups of sections, lookup)
 *   copy(requestJson)        -> JSON: {ok, payload?, mode?}; the copy's bytes wait for takeCopy()
 *   takeCopy()               -> Uint8Array (.docx, stored entries) or null
 *   identity(namesJson)      -> JSON: the names lookup (people/fileLines, matches/textHits, ...)
 *   paragraph(number)        -> text of paragraph `number` (1-based, as in the hits) or null
 *   strings(lang)            -> JSON map of every UI string key
 *   languageFor(tag)         -> a supported language code ("en" when nothing fits)
 * The .docx is unzipped (stored and deflate entries) and zipped (stored entries) here.
 */
(function (global) {
  'use strict';

  // ---------------------------------------------------------------- bytes, UTF-8, CRC-32

  function toBytes(v) {
    if (v instanceof Uint8Array) return v;
    if (ArrayBuffer.isView(v)) return new Uint8Array(v.buffer, v.byteOffset, v.byteLength);
    if (v instanceof ArrayBuffer) return new Uint8Array(v);
    if (Array.isArray(v)) return Uint8Array.from(v, function (x) { return x & 0xff; });
    return null;
  }

  function utf8Decode(b, start, end) {
    if (start === undefined) start = 0;
    if (end === undefined) end = b.length;
    if (end - start >= 3 && b[start] === 0xef && b[start + 1] === 0xbb && b[start + 2] === 0xbf) start += 3;
    var parts = [];
    var buf = new Uint16Array(8192);
    var n = 0;
    var i = start;
    while (i < end) {
      // Runs of ASCII go straight from the bytes.
      var j = i;
      while (j < end && b[j] < 0x80 && j - i < 8192) j++;
      if (j > i) {
        if (n) {
          parts.push(String.fromCharCode.apply(null, buf.subarray(0, n)));
          n = 0;
        }
        parts.push(String.fromCharCode.apply(null, b.subarray(i, j)));
        i = j;
        continue;
      }
      var c = b[i++];
      if (c >= 0x80) {
        if (c >= 0xc2 && c < 0xe0 && i < end) {
          c = ((c & 0x1f) << 6) | (b[i++] & 0x3f);
        } else if (c >= 0xe0 && c < 0xf0 && i + 1 < end) {
          c = ((c & 0x0f) << 12) | ((b[i] & 0x3f) << 6) | (b[i + 1] & 0x3f);
          i += 2;
        } else if (c >= 0xf0 && c < 0xf5 && i + 2 < end) {
          c = ((c & 0x07) << 18) | ((b[i] & 0x3f) << 12) | ((b[i + 1] & 0x3f) << 6) | (b[i + 2] & 0x3f);
          i += 3;
        } else {
          c = 0xfffd;
        }
      }
      if (n >= 8190) {
        parts.push(String.fromCharCode.apply(null, buf.subarray(0, n)));
        n = 0;
      }
      if (c > 0xffff) {
        c -= 0x10000;
        buf[n++] = 0xd800 + (c >> 10);
        buf[n++] = 0xdc00 + (c & 0x3ff);
      } else {
        buf[n++] = c;
      }
    }
    parts.push(String.fromCharCode.apply(null, buf.subarray(0, n)));
    return parts.join('');
  }

  function utf8Encode(s) {
    var len = 0;
    var i, c;
    if (/^[\x00-\x7f]*$/.test(s)) {
      var ascii = new Uint8Array(s.length);
      for (i = 0; i < s.length; i++) ascii[i] = s.charCodeAt(i);
      return ascii;
    }
    for (i = 0; i < s.length; i++) {
      c = s.charCodeAt(i);
      if (c < 0x80) len += 1;
      else if (c < 0x800) len += 2;
      else if (c >= 0xd800 && c < 0xdc00 && i + 1 < s.length && (s.charCodeAt(i + 1) & 0xfc00) === 0xdc00) { len += 4; i++; }
      else len += 3;
    }
    var out = new Uint8Array(len);
    var p = 0;
    for (i = 0; i < s.length; i++) {
      c = s.charCodeAt(i);
      if (c < 0x80) {
        out[p++] = c;
      } else if (c < 0x800) {
        out[p++] = 0xc0 | (c >> 6);
        out[p++] = 0x80 | (c & 0x3f);
      } else if (c >= 0xd800 && c < 0xdc00 && i + 1 < s.length && (s.charCodeAt(i + 1) & 0xfc00) === 0xdc00) {
        c = 0x10000 + ((c - 0xd800) << 10) + (s.charCodeAt(++i) - 0xdc00);
        out[p++] = 0xf0 | (c >> 18);
        out[p++] = 0x80 | ((c >> 12) & 0x3f);
        out[p++] = 0x80 | ((c >> 6) & 0x3f);
        out[p++] = 0x80 | (c & 0x3f);
      } else {
        if (c >= 0xd800 && c < 0xe000) c = 0xfffd;
        out[p++] = 0xe0 | (c >> 12);
        out[p++] = 0x80 | ((c >> 6) & 0x3f);
        out[p++] = 0x80 | (c & 0x3f);
      }
    }
    return out;
  }

  var CRC_TABLE = (function () {
    var t = new Int32Array(256);
    for (var n = 0; n < 256; n++) {
      var c = n;
      for (var k = 0; k < 8; k++) c = c & 1 ? 0xedb88320 ^ (c >>> 1) : c >>> 1;
      t[n] = c;
    }
    return t;
  })();

  function crc32(b) {
    var c = -1;
    for (var i = 0; i < b.length; i++) c = CRC_TABLE[(c ^ b[i]) & 0xff] ^ (c >>> 8);
    return (c ^ -1) >>> 0;
  }

  // ---------------------------------------------------------------- inflate (RFC 1951)

  var LEN_BASE = [3, 4, 5, 6, 7, 8, 9, 10, 11, 13, 15, 17, 19, 23, 27, 31, 35, 43, 51, 59, 67, 83, 99, 115, 131, 163, 195, 227, 258];
  var LEN_EXTRA = [0, 0, 0, 0, 0, 0, 0, 0, 1, 1, 1, 1, 2, 2, 2, 2, 3, 3, 3, 3, 4, 4, 4, 4, 5, 5, 5, 5, 0];
  var DIST_BASE = [1, 2, 3, 4, 5, 7, 9, 13, 17, 25, 33, 49, 65, 97, 129, 193, 257, 385, 513, 769, 1025, 1537, 2049, 3073,
    4097, 6145, 8193, 12289, 16385, 24577];
  var DIST_EXTRA = [0, 0, 0, 0, 1, 1, 2, 2, 3, 3, 4, 4, 5, 5, 6, 6, 7, 7, 8, 8, 9, 9, 10, 10, 11, 11, 12, 12, 13, 13];
  var CL_ORDER = [16, 17, 18, 0, 8, 7, 9, 6, 10, 5, 11, 4, 12, 3, 13, 2, 14, 1, 15];

  // A lookup table indexed by the next maxLen input bits; each entry is (symbol << 4) | length.
  function huffTable(lengths, count) {
    var maxLen = 0;
    var blCount = new Uint16Array(16);
    var i;
    for (i = 0; i < count; i++) {
      blCount[lengths[i]]++;
      if (lengths[i] > maxLen) maxLen = lengths[i];
    }
    var table = new Int32Array(1 << Math.max(maxLen, 1));
    if (maxLen === 0) return { table: table, bits: 1 };
    blCount[0] = 0;
    var next = new Uint16Array(16);
    var code = 0;
    for (i = 1; i < 16; i++) {
      code = (code + blCount[i - 1]) << 1;
      next[i] = code;
    }
    for (var sym = 0; sym < count; sym++) {
      var len = lengths[sym];
      if (!len) continue;
      var c = next[len]++;
      var rev = 0;
      for (var k = 0; k < len; k++) {
        rev = (rev << 1) | (c & 1);
        c >>= 1;
      }
      for (var j = rev; j < table.length; j += 1 << len) table[j] = (sym << 4) | len;
    }
    return { table: table, bits: maxLen };
  }

  var FIXED = null;

  function fixedTables() {
    if (FIXED) return FIXED;
    var l = new Uint8Array(288);
    for (var i = 0; i < 288; i++) l[i] = i < 144 ? 8 : i < 256 ? 9 : i < 280 ? 7 : 8;
    var d = new Uint8Array(30);
    d.fill(5);
    FIXED = { lit: huffTable(l, 288), dist: huffTable(d, 30) };
    return FIXED;
  }

  function inflateRaw(src, start, end, sizeHint) {
    var out = new Uint8Array(sizeHint > 0 ? sizeHint : Math.max(1024, (end - start) * 4));
    var op = 0;
    var pos = start;
    var bitBuf = 0;
    var bitCnt = 0;
    var padding = 0;

    function need(n) {
      while (bitCnt < n) {
        var byte = 0;
        if (pos < end) byte = src[pos++];
        else if (++padding > 4) throw new Error('inflate: input ended');
        bitBuf |= byte << bitCnt;
        bitCnt += 8;
      }
    }
    function bits(n) {
      if (n === 0) return 0;
      need(n);
      var v = bitBuf & ((1 << n) - 1);
      bitBuf >>>= n;
      bitCnt -= n;
      return v;
    }
    function decode(h) {
      need(h.bits);
      var e = h.table[bitBuf & ((1 << h.bits) - 1)];
      if (e === 0) throw new Error('inflate: bad code');
      var len = e & 15;
      bitBuf >>>= len;
      bitCnt -= len;
      return e >> 4;
    }
    function ensure(extra) {
      if (op + extra <= out.length) return;
      var bigger = new Uint8Array(Math.max(out.length * 2, op + extra));
      bigger.set(out.subarray(0, op));
      out = bigger;
    }

    var last = 0;
    while (!last) {
      last = bits(1);
      var type = bits(2);
      if (type === 0) {
        bitBuf = 0;
        bitCnt = 0;
        if (pos + 4 > end) throw new Error('inflate: stored header');
        var len = src[pos] | (src[pos + 1] << 8);
        var nlen = src[pos + 2] | (src[pos + 3] << 8);
        pos += 4;
        if ((len ^ 0xffff) !== nlen || pos + len > end) throw new Error('inflate: stored block');
        ensure(len);
        out.set(src.subarray(pos, pos + len), op);
        op += len;
        pos += len;
        continue;
      }
      var lit, dist;
      if (type === 1) {
        var f = fixedTables();
        lit = f.lit;
        dist = f.dist;
      } else if (type === 2) {
        var hlit = bits(5) + 257;
        var hdist = bits(5) + 1;
        var hclen = bits(4) + 4;
        var cl = new Uint8Array(19);
        for (var i = 0; i < hclen; i++) cl[CL_ORDER[i]] = bits(3);
        var clTable = huffTable(cl, 19);
        var lengths = new Uint8Array(hlit + hdist);
        var n = 0;
        while (n < hlit + hdist) {
          var sym = decode(clTable);
          if (sym < 16) {
            lengths[n++] = sym;
            continue;
          }
          var rep, val = 0;
          if (sym === 16) {
            if (n === 0) throw new Error('inflate: repeat');
            val = lengths[n - 1];
            rep = 3 + bits(2);
          } else if (sym === 17) {
            rep = 3 + bits(3);
          } else {
            rep = 11 + bits(7);
          }
          if (n + rep > hlit + hdist) throw new Error('inflate: lengths');
          while (rep--) lengths[n++] = val;
        }
        lit = huffTable(lengths.subarray(0, hlit), hlit);
        dist = huffTable(lengths.subarray(hlit), hdist);
      } else {
        throw new Error('inflate: block type');
      }
      for (;;) {
        var s = decode(lit);
        if (s < 256) {
          ensure(1);
          out[op++] = s;
        } else if (s === 256) {
          break;
        } else {
          s -= 257;
          if (s >= 29) throw new Error('inflate: length');
          var length = LEN_BASE[s] + bits(LEN_EXTRA[s]);
          var ds = decode(dist);
          if (ds >= 30) throw new Error('inflate: distance');
          var back = DIST_BASE[ds] + bits(DIST_EXTRA[ds]);
          if (back > op) throw new Error('inflate: distance too far');
          ensure(length);
          for (var k = 0; k < length; k++, op++) out[op] = out[op - back];
        }
      }
    }
    return op === out.length ? out : out.subarray(0, op);
  }

  // ---------------------------------------------------------------- ZIP

  function u16(b, p) { return b[p] | (b[p + 1] << 8); }
  function u32(b, p) { return (b[p] | (b[p + 1] << 8) | (b[p + 2] << 16) | (b[p + 3] << 24)) >>> 0; }
  function u64(b, p) { return u32(b, p) + u32(b, p + 4) * 4294967296; }

  // The central directory's entries, or null when the bytes are no ZIP.
  function readZip(b) {
    var n = b.length;
    if (n < 22) return null;
    var eocd = -1;
    for (var p = n - 22; p >= Math.max(0, n - 65557); p--) {
      if (u32(b, p) === 0x06054b50 && p + 22 + u16(b, p + 20) <= n) {
        eocd = p;
        break;
      }
    }
    if (eocd < 0) return null;
    var count = u16(b, eocd + 10);
    var cdSize = u32(b, eocd + 12);
    var cdOff = u32(b, eocd + 16);
    if (count === 0xffff || cdSize === 0xffffffff || cdOff === 0xffffffff) {
      var loc = eocd - 20;
      if (loc < 0 || u32(b, loc) !== 0x07064b50) return null;
      var z = u64(b, loc + 8);
      if (z + 56 > n || u32(b, z) !== 0x06064b50) return null;
      count = u64(b, z + 32);
      cdSize = u64(b, z + 40);
      cdOff = u64(b, z + 48);
    }
    if (cdOff + cdSize > n) return null;
    var entries = [];
    p = cdOff;
    for (var k = 0; k < count; k++) {
      if (p + 46 > n || u32(b, p) !== 0x02014b50) return null;
      var e = {
        flags: u16(b, p + 8),
        method: u16(b, p + 10),
        time: u16(b, p + 12),
        date: u16(b, p + 14),
        csize: u32(b, p + 20),
        usize: u32(b, p + 24),
        offset: u32(b, p + 42)
      };
      var nameLen = u16(b, p + 28);
      var extraLen = u16(b, p + 30);
      var commentLen = u16(b, p + 32);
      if (p + 46 + nameLen + extraLen + commentLen > n) return null;
      e.name = utf8Decode(b, p + 46, p + 46 + nameLen);
      if (e.usize === 0xffffffff || e.csize === 0xffffffff || e.offset === 0xffffffff) {
        var x = p + 46 + nameLen;
        var xEnd = x + extraLen;
        while (x + 4 <= xEnd) {
          var id = u16(b, x);
          var size = u16(b, x + 2);
          if (id === 1) {
            var q = x + 4;
            if (e.usize === 0xffffffff && q + 8 <= x + 4 + size) { e.usize = u64(b, q); q += 8; }
            if (e.csize === 0xffffffff && q + 8 <= x + 4 + size) { e.csize = u64(b, q); q += 8; }
            if (e.offset === 0xffffffff && q + 8 <= x + 4 + size) { e.offset = u64(b, q); }
            break;
          }
          x += 4 + size;
        }
      }
      entries.push(e);
      p += 46 + nameLen + extraLen + commentLen;
    }
    return entries;
  }

  function entryBytes(b, e) {
    var p = e.offset;
    if (p + 30 > b.length || u32(b, p) !== 0x04034b50) throw new Error('zip: local header');
    if (e.flags & 1) throw new Error('zip: encrypted');
    var start = p + 30 + u16(b, p + 26) + u16(b, p + 28);
    var end = start + e.csize;
    if (end > b.length) throw new Error('zip: entry outside the file');
    if (e.method === 0) return b.subarray(start, end);
    if (e.method === 8) return inflateRaw(b, start, end, e.usize);
    throw new Error('zip: method ' + e.method);
  }

  // files: [{name, data: Uint8Array, time, date}] -> a ZIP of stored entries.
  function writeZip(files) {
    var total = 22;
    var items = files.map(function (f) {
      var name = utf8Encode(f.name);
      total += 30 + 46 + 2 * name.length + f.data.length;
      var ascii = true;
      for (var i = 0; i < name.length; i++) if (name[i] >= 0x80) ascii = false;
      return { name: name, data: f.data, crc: crc32(f.data), time: f.time || 0, date: f.date || 0x21, flags: ascii ? 0 : 0x800 };
    });
    var out = new Uint8Array(total);
    var p = 0;
    function w16(v) { out[p++] = v & 0xff; out[p++] = (v >>> 8) & 0xff; }
    function w32(v) { w16(v & 0xffff); w16((v >>> 16) & 0xffff); }
    items.forEach(function (it) {
      it.offset = p;
      w32(0x04034b50); w16(20); w16(it.flags); w16(0); w16(it.time); w16(it.date);
      w32(it.crc); w32(it.data.length); w32(it.data.length); w16(it.name.length); w16(0);
      out.set(it.name, p); p += it.name.length;
      out.set(it.data, p); p += it.data.length;
    });
    var cd = p;
    items.forEach(function (it) {
      w32(0x02014b50); w16(20); w16(20); w16(it.flags); w16(0); w16(it.time); w16(it.date);
      w32(it.crc); w32(it.data.length); w32(it.data.length); w16(it.name.length); w16(0); w16(0);
      w16(0); w16(0); w32(0); w32(it.offset);
      out.set(it.name, p); p += it.name.length;
    });
    var cdSize = p - cd;
    w32(0x06054b50); w16(0); w16(0); w16(items.length); w16(items.length); w32(cdSize); w32(cd); w16(0);
    return out;
  }

  // ---------------------------------------------------------------- XML (a small tree that keeps the raw text)

  // Element: {n: name, a: raw attribute text, c: children, sc: written as <x/>}; text: raw strings;
  // declarations, comments and CDATA: {raw}.
  function parseXml(s) {
    var root = { n: '', a: '', c: [] };
    var stack = [root];
    var cur = root;
    var i = 0;
    var len = s.length;
    while (i < len) {
      var lt = s.indexOf('<', i);
      if (lt < 0) {
        cur.c.push(s.slice(i));
        break;
      }
      if (lt > i) cur.c.push(s.slice(i, lt));
      var c1 = s.charCodeAt(lt + 1);
      var end;
      if (c1 === 63 || c1 === 33) {
        if (s.startsWith('<!--', lt)) end = s.indexOf('-->', lt) + 3;
        else if (s.startsWith('<![CDATA[', lt)) end = s.indexOf(']]>', lt) + 3;
        else if (c1 === 63) end = s.indexOf('?>', lt) + 2;
        else end = s.indexOf('>', lt) + 1;
        if (end <= lt + 1) throw new Error('xml: unclosed');
        cur.c.push({ raw: s.slice(lt, end) });
        i = end;
        continue;
      }
      var gt = tagEnd(s, lt);
      if (gt < 0) throw new Error('xml: unclosed tag');
      if (c1 === 47) {
        if (stack.length > 1) {
          stack.pop();
          cur = stack[stack.length - 1];
        }
        i = gt + 1;
        continue;
      }
      var body = s.slice(lt + 1, gt);
      var sc = body.charCodeAt(body.length - 1) === 47;
      if (sc) body = body.slice(0, -1);
      var sp = -1;
      for (var k = 0; k < body.length; k++) {
        var code = body.charCodeAt(k);
        if (code === 32 || code === 10 || code === 9 || code === 13) {
          sp = k;
          break;
        }
      }
      var node = { n: sp < 0 ? body : body.slice(0, sp), a: sp < 0 ? '' : body.slice(sp), c: [] };
      cur.c.push(node);
      if (sc) {
        node.sc = true;
      } else {
        stack.push(node);
        cur = node;
      }
      i = gt + 1;
    }
    return root;
  }

  // The '>' that ends the tag at lt, skipping any inside quoted attribute values.
  function tagEnd(s, lt) {
    var gt = s.indexOf('>', lt);
    while (gt >= 0) {
      var q = 0;
      var k = s.indexOf('"', lt);
      while (k >= 0 && k < gt) {
        q++;
        k = s.indexOf('"', k + 1);
      }
      if ((q & 1) === 0) return gt;
      gt = s.indexOf('>', gt + 1);
    }
    return -1;
  }

  function serializeXml(root) {
    var out = [];
    (function write(node) {
      var c = node.c;
      for (var i = 0; i < c.length; i++) {
        var ch = c[i];
        if (typeof ch === 'string') out.push(ch);
        else if (ch.raw !== undefined) out.push(ch.raw);
        else if (ch.sc && ch.c.length === 0) out.push('<' + ch.n + ch.a + '/>');
        else {
          out.push('<' + ch.n + ch.a + '>');
          write(ch);
          out.push('</' + ch.n + '>');
        }
      }
    })(root);
    return out.join('');
  }

  var ENTITIES = { lt: '<', gt: '>', amp: '&', quot: '"', apos: "'" };

  function unescapeXml(s) {
    if (s.indexOf('&') < 0) return s;
    return s.replace(/&(#x[0-9a-fA-F]+|#[0-9]+|[a-z]+);/g, function (m, e) {
      if (e.charCodeAt(0) === 35) {
        var code = e.charCodeAt(1) === 120 ? parseInt(e.slice(2), 16) : parseInt(e.slice(1), 10);
        return code > 0 && code <= 0x10ffff ? String.fromCodePoint(code) : m;
      }
      return ENTITIES[e] !== undefined ? ENTITIES[e] : m;
    });
  }

  var attrPatterns = {};

  function attr(node, name) {
    if (!node.a) return null;
    var re = attrPatterns[name];
    if (!re) {
      re = new RegExp('(?:^|\\s)' + name.replace(/[.:]/g, '\\$&') + '\\s*=\\s*(?:"([^"]*)"|\'([^\']*)\')');
      attrPatterns[name] = re;
    }
    var m = re.exec(node.a);
    if (!m) return null;
    return unescapeXml(m[1] !== undefined ? m[1] : m[2]);
  }

  function isElement(ch) { return typeof ch === 'object' && ch.raw === undefined; }

  function child(node, name) {
    for (var i = 0; i < node.c.length; i++) {
      var ch = node.c[i];
      if (isElement(ch) && ch.n === name) return ch;
    }
    return null;
  }

  function textContent(node) {
    var out = '';
    for (var i = 0; i < node.c.length; i++) {
      var ch = node.c[i];
      if (typeof ch === 'string') out += unescapeXml(ch);
      else if (ch.raw !== undefined) {
        if (ch.raw.startsWith('<![CDATA[')) out += ch.raw.slice(9, -3);
      } else out += textContent(ch);
    }
    return out;
  }

  function findAll(node, name, out) {
    out = out || [];
    for (var i = 0; i < node.c.length; i++) {
      var ch = node.c[i];
      if (!isElement(ch)) continue;
      if (ch.n === name) out.push(ch);
      findAll(ch, name, out);
    }
    return out;
  }

  // ---------------------------------------------------------------- text helpers

  var WORD_CHAR = /[\p{L}\p{N}]/u;
  var foldCache = new Map();

  // Lower case without accents, one character for one, so indexes stay those of the original.
  function fold(s) {
    if (/^[\x00-\x7f]*$/.test(s)) return s.toLowerCase();
    var out = '';
    for (var i = 0; i < s.length; i++) {
      var ch = s[i];
      var f = foldCache.get(ch);
      if (f === undefined) {
        f = ch.toLowerCase();
        if (typeof f.normalize === 'function') {
          var base = f.normalize('NFD').replace(/[\u0300-\u036f]/g, '');
          if (base.length === 1) f = base;
        }
        if (f.length !== 1) f = ch;
        foldCache.set(ch, f);
      }
      out += f;
    }
    return out;
  }

  function clean(s) { return s.replace(/\s+/g, ' ').trim(); }

  function clip(s, max) {
    s = clean(s);
    return s.length > max ? s.slice(0, max - 1).trimEnd() + '…' : s;
  }

  // The text around [at, at + len): about 50 characters on each side, cut at spaces.
  function snippet(text, at, len) {
    var from = Math.max(0, at - 50);
    var to = Math.min(text.length, at + len + 50);
    if (from > 0) {
      var sp = text.indexOf(' ', from);
      if (sp >= 0 && sp < at) from = sp + 1;
    }
    if (to < text.length) {
      var sp2 = text.lastIndexOf(' ', to);
      if (sp2 > at + len) to = sp2;
    }
    return (from > 0 ? '…' : '') + clean(text.slice(from, to)) + (to < text.length ? '…' : '');
  }

  function isWordBoundary(text, i) {
    return i < 0 || i >= text.length || !WORD_CHAR.test(text[i]);
  }

  // Whole-word places of `needle` (already folded) in the folded text.
  function findWord(folded, needle) {
    var found = [];
    if (!needle) return found;
    var i = folded.indexOf(needle);
    while (i >= 0) {
      if (isWordBoundary(folded, i - 1) && isWordBoundary(folded, i + needle.length)) found.push(i);
      i = folded.indexOf(needle, i + 1);
    }
    return found;
  }

  function words(s) {
    var w = clean(s);
    return w ? w.split(' ') : [];
  }

  function format(template, values) {
    return template.replace(/\{(\w+)\}/g, function (m, k) {
      return values[k] !== undefined ? String(values[k]) : m;
    });
  }

  // ---------------------------------------------------------------- reading a document

  var CHANGE_KINDS = { 'w:ins': 'ins', 'w:moveTo': 'ins', 'w:del': 'del', 'w:moveFrom': 'del' };
  // Elements that may sit between a deletion and the insertion that replaces it.
  var TRANSPARENT = {
    'w:bookmarkStart': 1, 'w:bookmarkEnd': 1, 'w:commentRangeStart': 1, 'w:commentRangeEnd': 1,
    'w:proofErr': 1, 'w:permStart': 1, 'w:permEnd': 1
  };
  var PROPERTY_ELEMENTS = {
    'w:rPr': 1, 'w:tblPr': 1, 'w:trPr': 1, 'w:tcPr': 1, 'w:sectPr': 1, 'w:tblGrid': 1, 'w:tblPrEx': 1
  };
  var ERROR_TEXT = /Error! (?:Reference source not found|Bookmark not defined|No text of specified style in document)\.|Fehler! (?:Verweisquelle konnte nicht gefunden werden|Textmarke nicht definiert)\.|Erreur ! (?:Source du renvoi introuvable|Signet non défini)\.|¡Error! (?:No se encuentra el origen de la referencia|Marcador no definido)\./g;

  function captionLabel(word) {
    var w = word.toLowerCase().replace(/\.$/, '');
    if (w === 'fig' || w === 'figs' || w === 'figure' || w === 'figures') return 'figure';
    if (w === 'table' || w === 'tables') return 'table';
    return w;
  }

  // Walks word/document.xml: paragraphs (numbered from 1 in document order), tracked changes,
  // fields, bookmarks, internal links, comment anchors and highlights.
  function readBody(root, styleNames) {
    var st = {
      paras: [], stack: [], change: null, deleted: false, changes: [], fields: [], refs: [], seqs: [], links: [],
      bookmarks: new Set(), commentParas: new Map(), highlights: [], hl: null
    };

    function para() { return st.stack.length ? st.stack[st.stack.length - 1] : null; }

    // Paragraph text reads as the document does now: inserted text in, deleted text out. A
    // change record keeps its own text either way.
    function addText(t) {
      var p = para();
      if (!p || !t) return;
      if (st.change) st.change.text += t;
      if (st.deleted) return;
      p.text += t;
      for (var i = 0; i < st.fields.length; i++) if (st.fields[i].inResult) st.fields[i].result += t;
    }

    function finishField(f) {
      var parts = f.instr.trim().match(/"[^"]*"|\S+/g) || [];
      var type = (parts[0] || '').toUpperCase();
      var arg = (parts[1] || '').replace(/^"|"$/g, '');
      if (type === 'REF' || type === 'PAGEREF' || type === 'NOTEREF') {
        st.refs.push({ name: arg, para: f.para, result: f.result, instr: f.instr.trim() });
      } else if (type === 'SEQ' && arg) {
        st.seqs.push({ label: captionLabel(arg), result: f.result, para: f.para });
      } else if (type === 'HYPERLINK') {
        var l = parts.indexOf('\\l');
        if (l >= 0 && parts[l + 1]) st.links.push({ name: parts[l + 1].replace(/^"|"$/g, ''), para: f.para, text: f.result });
      }
    }

    function walkChildren(node) {
      var prev = null;
      for (var i = 0; i < node.c.length; i++) {
        var ch = node.c[i];
        if (!isElement(ch)) continue;
        var rec = walk(ch);
        if (rec) {
          // A deletion next to an insertion is one replacement.
          if (prev && prev.kind !== rec.kind && !prev.paired && prev.para === rec.para) {
            prev.paired = true;
            rec.paired = true;
          }
          prev = rec;
        } else if (!TRANSPARENT[ch.n]) {
          prev = null;
        }
      }
    }

    function walk(node) {
      var p, v;
      switch (node.n) {
        case 'w:p': {
          p = { number: st.paras.length + 1, text: '', style: null, markDeleted: false };
          st.paras.push(p);
          st.stack.push(p);
          st.hl = null;
          walkChildren(node);
          st.stack.pop();
          st.hl = null;
          return null;
        }
        case 'w:pPr': {
          p = para();
          var ps = child(node, 'w:pStyle');
          if (p && ps) p.style = attr(ps, 'w:val');
          var rpr = child(node, 'w:rPr');
          if (p && rpr && child(rpr, 'w:del')) p.markDeleted = true;
          return null;
        }
        case 'w:r': {
          p = para();
          var rPr = child(node, 'w:rPr');
          var h = rPr && child(rPr, 'w:highlight');
          var color = h ? attr(h, 'w:val') : null;
          var before = p ? p.text.length : 0;
          walkChildren(node);
          if (!p) return null;
          var added = p.text.slice(before);
          if (color && color !== 'none') {
            if (st.hl && st.hl.para === p.number) {
              st.hl.text += added;
            } else if (added.trim()) {
              st.hl = { para: p.number, text: added, color: color };
              st.highlights.push(st.hl);
            }
          } else if (added.trim()) {
            st.hl = null;
          }
          return null;
        }
        case 'w:ins': case 'w:moveTo': case 'w:del': case 'w:moveFrom': {
          p = para();
          var rec = {
            kind: CHANGE_KINDS[node.n], author: attr(node, 'w:author') || '', date: attr(node, 'w:date'),
            para: p ? p.number : null, text: ''
          };
          var outer = st.change;
          var wasDeleted = st.deleted;
          st.change = rec;
          if (rec.kind === 'del') st.deleted = true;
          walkChildren(node);
          st.change = outer;
          st.deleted = wasDeleted;
          if (outer) outer.text += rec.text;
          st.changes.push(rec);
          return rec;
        }
        case 'w:t': case 'w:delText':
          addText(textContent(node));
          return null;
        case 'w:instrText': case 'w:delInstrText':
          if (st.fields.length) st.fields[st.fields.length - 1].instr += textContent(node);
          return null;
        case 'w:tab': case 'w:ptab':
          addText('\t');
          return null;
        case 'w:br': case 'w:cr':
          addText('\n');
          return null;
        case 'w:noBreakHyphen':
          addText('-');
          return null;
        case 'w:fldChar': {
          v = attr(node, 'w:fldCharType');
          p = para();
          if (v === 'begin') {
            st.fields.push({ instr: '', result: '', inResult: false, para: p ? p.number : null });
          } else if (v === 'separate' && st.fields.length) {
            st.fields[st.fields.length - 1].inResult = true;
          } else if (v === 'end' && st.fields.length) {
            finishField(st.fields.pop());
          }
          return null;
        }
        case 'w:fldSimple': {
          p = para();
          var f = { instr: attr(node, 'w:instr') || '', result: '', inResult: true, para: p ? p.number : null };
          st.fields.push(f);
          walkChildren(node);
          st.fields.splice(st.fields.indexOf(f), 1);
          finishField(f);
          return null;
        }
        case 'w:bookmarkStart':
          v = attr(node, 'w:name');
          if (v) st.bookmarks.add(v);
          return null;
        case 'w:hyperlink': {
          v = attr(node, 'w:anchor');
          p = para();
          var at = p ? p.text.length : 0;
          walkChildren(node);
          if (v && p) st.links.push({ name: v, para: p.number, text: p.text.slice(at) });
          return null;
        }
        case 'w:commentRangeStart': case 'w:commentReference': {
          v = attr(node, 'w:id');
          p = para();
          if (v !== null && p && !st.commentParas.has(v)) st.commentParas.set(v, p.number);
          return null;
        }
        case 'mc:AlternateContent': {
          // Text boxes are written twice (Choice and Fallback); read them once.
          var choice = child(node, 'mc:Choice') || child(node, 'mc:Fallback');
          if (choice) walkChildren(choice);
          return null;
        }
        default:
          if (PROPERTY_ELEMENTS[node.n]) return null;
          walkChildren(node);
          return null;
      }
    }

    walkChildren(root);
    st.paras.forEach(function (q) {
      q.caption = !!(q.style && styleNames[q.style] === 'caption');
    });
    return st;
  }

  function readStyles(xml) {
    var names = {};
    if (!xml) return names;
    findAll(parseXml(xml), 'w:style').forEach(function (s) {
      var id = attr(s, 'w:styleId');
      var name = child(s, 'w:name');
      if (id) names[id] = (name ? attr(name, 'w:val') || id : id).toLowerCase();
    });
    return names;
  }

  function readComments(xml) {
    if (!xml) return [];
    return findAll(parseXml(xml), 'w:comment').map(function (c) {
      var texts = findAll(c, 'w:p').map(function (p) {
        return findAll(p, 'w:t').map(textContent).join('');
      });
      return { id: attr(c, 'w:id'), author: attr(c, 'w:author') || '', text: clean(texts.join(' ')) };
    });
  }

  function readProperty(xml, tag) {
    if (!xml) return '';
    var m = new RegExp('<' + tag + '(?:\\s[^>]*)?>([\\s\\S]*?)</' + tag + '>').exec(xml);
    return m ? clean(unescapeXml(m[1])) : '';
  }

  // ---------------------------------------------------------------- the state of the last document

  var doc = null;      // the last inspected document
  var copyBytes = null; // the last copy, for takeCopy()

  function openDocument(bytes) {
    var entries = readZip(bytes);
    if (!entries) return null;
    var byName = {};
    entries.forEach(function (e) { byName[e.name] = e; });
    if (!byName['word/document.xml']) return null;
    var xml = utf8Decode(entryBytes(bytes, byName['word/document.xml']));
    function part(name) {
      if (name === 'word/document.xml') return xml;
      var e = byName[name];
      return e ? utf8Decode(entryBytes(bytes, e)) : null;
    }
    var styleNames = readStyles(part('word/styles.xml'));
    var body = readBody(parseXml(xml), styleNames);
    var core = part('docProps/core.xml');
    var app = part('docProps/app.xml');
    return {
      bytes: bytes,
      entries: entries,
      part: part,
      body: body,
      comments: readComments(part('word/comments.xml')),
      props: {
        title: readProperty(core, 'dc:title'),
        creator: readProperty(core, 'dc:creator'),
        lastModifiedBy: readProperty(core, 'cp:lastModifiedBy'),
        company: readProperty(app, 'Company'),
        manager: readProperty(app, 'Manager')
      }
    };
  }

  // ---------------------------------------------------------------- findings

  function hit(line, text) { return { line: line, number: line, text: text }; }

  function citations(paras) {
    var found = [];
    var name = "\\p{Lu}[\\p{L}'’-]+";
    var year = '(?:1[6-9]\\d\\d|20\\d\\d)[a-z]?';
    var inside = new RegExp('\\b(?!(?:Figures?|Fig|Tables?)\\b)' + name + '(?:\\s+(?:et al\\.?|and|&)(?:\\s+' + name + ')?)?,?\\s+' + year + '\\b', 'u');
    var narrative = new RegExp('\\b(?!(?:Figures?|Fig|Tables?|In|On|At|By|See|From)\\b)' + name +
      '(?:\\s+(?:et al\\.|and|&)(?:\\s+' + name + ')?)?\\s+\\(' + year + '(?:[,;][^()]*)?\\)', 'gu');
    paras.forEach(function (p) {
      var t = p.text;
      var m;
      var paren = /\(([^()]{4,300})\)/g;
      while ((m = paren.exec(t))) {
        if (inside.test(m[1])) found.push({ para: p.number, text: m[0] });
      }
      narrative.lastIndex = 0;
      while ((m = narrative.exec(t))) found.push({ para: p.number, text: m[0] });
    });
    return found;
  }

  function brokenReferences(body) {
    var found = [];
    var perPara = new Map();
    function add(para, text) {
      found.push({ para: para, text: text });
      perPara.set(para, (perPara.get(para) || 0) + 1);
    }
    body.refs.forEach(function (r) {
      if (!body.bookmarks.has(r.name)) add(r.para, clean(r.result) || r.instr);
    });
    body.links.forEach(function (l) {
      if (l.name !== '_top' && !body.bookmarks.has(l.name)) add(l.para, clean(l.text) || '#' + l.name);
    });
    // Error texts that Word left in place of a field whose target is gone.
    body.paras.forEach(function (p) {
      var m;
      var n = 0;
      ERROR_TEXT.lastIndex = 0;
      while ((m = ERROR_TEXT.exec(p.text))) {
        if (++n > (perPara.get(p.number) || 0)) found.push({ para: p.number, text: m[0] });
      }
    });
    return found.sort(function (a, b) { return (a.para || 0) - (b.para || 0); });
  }

  function missingCaptions(body) {
    var captions = new Map();
    function addCaption(label, n) {
      if (!captions.has(label)) captions.set(label, new Set());
      captions.get(label).add(n);
    }
    var counters = {};
    body.seqs.forEach(function (s) {
      var n = parseInt(s.result, 10);
      counters[s.label] = isNaN(n) ? (counters[s.label] || 0) + 1 : n;
      addCaption(s.label, counters[s.label]);
    });
    var start = /^\s*(Figure|Fig\.?|Table)\s+(\d+)\s*([.:\u2013\u2014-])?/;
    body.paras.forEach(function (p) {
      var m = start.exec(p.text);
      if (m && (p.caption || m[3])) {
        p.captionAt = m.index + m[0].indexOf(m[1]);
        addCaption(captionLabel(m[1]), parseInt(m[2], 10));
      }
    });
    var found = [];
    var ref = /\b(Figures?|Figs?\.?|Tables?)\s+(\d+)((?:\s*(?:,|and|&|or|to|\u2013|-)\s*\d+)*)/g;
    body.paras.forEach(function (p) {
      var m;
      ref.lastIndex = 0;
      while ((m = ref.exec(p.text))) {
        if (p.captionAt === m.index) continue;
        var label = captionLabel(m[1]);
        var numbers = [parseInt(m[2], 10)].concat((m[3].match(/\d+/g) || []).map(Number));
        var known = captions.get(label);
        if (numbers.some(function (n) { return !known || !known.has(n); })) {
          found.push({ para: p.number, text: snippet(p.text, m.index, m[0].length) });
        }
      }
    });
    return found;
  }

  // People and names the file itself carries: properties, authors of changes and comments.
  function fileNames(d) {
    var T = report();
    var map = new Map();
    function add(name, detail, para) {
      name = clean(name || '');
      if (!name) return null;
      var p = map.get(name);
      if (!p) {
        p = { name: name, roles: [], changes: 0, comments: 0, para: null };
        map.set(name, p);
      }
      if (detail && p.roles.indexOf(detail) < 0) p.roles.push(detail);
      if (p.para === null && para) p.para = para;
      return p;
    }
    add(d.props.creator, T.roleAuthor);
    add(d.props.lastModifiedBy, T.roleLastSaved);
    add(d.props.company, T.roleCompany);
    add(d.props.manager, T.roleManager);
    d.body.changes.forEach(function (c) {
      if (!c.text) return;
      var p = add(c.author, null, c.para);
      if (p) p.changes++;
    });
    d.comments.forEach(function (c) {
      var p = add(c.author, null, d.body.commentParas.get(c.id) || null);
      if (p) p.comments++;
    });
    return Array.from(map.values());
  }

  function counts(p) {
    var T = report();
    var out = [];
    if (p.changes) out.push(format(p.changes === 1 ? T.oneChange : T.changes, { count: p.changes }));
    if (p.comments) out.push(format(p.comments === 1 ? T.oneComment : T.commentsCount, { count: p.comments }));
    return out;
  }

  function personLine(p) {
    return { title: p.name, details: p.roles.concat(counts(p)) };
  }

  function group(kind, list, description) {
    var T = report();
    var hits = list.slice(0, MAX_HITS);
    return {
      kind: kind, key: kind, id: kind,
      title: format(T[kind], { count: list.length }),
      description: description,
      hits: hits, entries: hits,
      hasMore: list.length > MAX_HITS
    };
  }

  var MAX_HITS = 50;

  function section(key, heading, title, groups) {
    return { key: key, heading: heading, title: title, groups: groups, items: groups };
  }

  function inspection(d) {
    var T = report();
    var body = d.body;
    var changes = body.changes.filter(function (c) { return c.text.trim(); });
    function changeHits(kind) {
      return changes.filter(function (c) { return c.kind === kind; }).map(function (c) {
        return hit(c.para, (c.author ? c.author + ': ' : '') + '“' + clip(c.text, 120) + '”');
      });
    }
    var leftovers = [];
    var ins = changeHits('ins');
    var del = changeHits('del');
    if (ins.length) leftovers.push(group('insertions', ins, T.insertionsAbout));
    if (del.length) leftovers.push(group('deletions', del, T.deletionsAbout));
    if (d.comments.length) {
      leftovers.push(group('comments', d.comments.map(function (c) {
        return hit(body.commentParas.get(c.id) || null, (c.author ? c.author + ': ' : '') + clip(c.text, 140));
      }), T.commentsAbout));
    }
    if (body.highlights.length) {
      leftovers.push(group('highlighted', body.highlights.map(function (h) {
        return hit(h.para, clip(h.text, 140));
      }), T.highlightedAbout));
    }
    var broken = brokenReferences(body);
    if (broken.length) {
      leftovers.push(group('broken', broken.map(function (b) { return hit(b.para, clip(b.text, 140)); }), T.brokenAbout));
    }

    var references = [];
    var missing = missingCaptions(body);
    if (missing.length) {
      references.push(group('noSuchCaption', missing.map(function (m) { return hit(m.para, m.text); }), T.noSuchCaptionAbout));
    }

    var identity = [];
    var propHits = [];
    [[T.roleAuthor, d.props.creator], [T.roleLastSaved, d.props.lastModifiedBy], [T.roleCompany, d.props.company],
      [T.roleManager, d.props.manager]].forEach(function (pair) {
      if (pair[1]) propHits.push(hit(null, pair[0] + ': ' + pair[1]));
    });
    if (propHits.length) identity.push(group('properties', propHits, T.propertiesAbout));
    var reviewers = fileNames(d).filter(function (p) { return p.changes || p.comments; });
    if (reviewers.length) {
      identity.push(group('reviewers', reviewers.map(function (p) {
        return hit(p.para, p.name + ': ' + counts(p).join(', '));
      }), T.reviewersAbout));
    }
    var cites = citations(body.paras);
    if (cites.length) {
      identity.push(group('citations', cites.map(function (c) { return hit(c.para, clip(c.text, 140)); }), T.citationsAbout));
    }

    var sections = [];
    if (leftovers.length) sections.push(section('leftovers', T.leftoversHeading, T.leftoversLead, leftovers));
    if (references.length) sections.push(section('references', T.referencesHeading, null, references));
    if (identity.length) sections.push(section('identity', T.identityHeading, T.identityLead, identity));

    var found = 0;
    sections.forEach(function (s) { found += s.groups.length; });
    var wordCount = 0;
    body.paras.forEach(function (p) { wordCount += words(p.text).length; });
    return {
      ok: true,
      title: d.props.title || null,
      description: found ? format(found === 1 ? T.foundOne : T.found, { count: found }) : T.foundNothing,
      detail: format(T.detail, { paragraphs: body.paras.length, words: wordCount }),
      entries: sections,
      groups: sections,
      lookup: lookup(d, [])
    };
  }

  // ---------------------------------------------------------------- names

  // The names lookup. With no names given, it uses the names the file itself carries.
  function lookup(d, names) {
    var T = report();
    var people = fileNames(d);
    var own = names.length > 0;
    var wanted = own ? names : people.map(function (p) { return p.name; });
    // Deleted text is still in the file, so it is searched too.
    var texts = d.body.paras.map(function (p) { return { number: p.number, text: p.text, deleted: false }; });
    d.body.changes.forEach(function (c) {
      if (c.kind === 'del' && c.text.trim() && c.para) texts.push({ number: c.para, text: c.text, deleted: true });
    });
    var folded = texts.map(function (p) { return fold(p.text); });
    var hits = [];
    var foundNames = [];
    wanted.forEach(function (name) {
      var full = fold(name);
      var tokens = full.split(' ');
      // On their own, surnames find citations of one's own work ("Lee, 2019").
      var surname = own && tokens.length > 1 && tokens[tokens.length - 1].length > 1 ? tokens[tokens.length - 1] : null;
      var any = false;
      texts.forEach(function (p, i) {
        var taken = [];
        function add(at, len) {
          var text = snippet(p.text, at, len);
          hits.push({ para: p.number, at: p.deleted ? p.text.length + at : at, text: p.deleted ? format(T.deletedText, { text: text }) : text });
          any = true;
        }
        findWord(folded[i], full).forEach(function (at) {
          taken.push(at);
          add(at, full.length);
        });
        if (!surname) return;
        findWord(folded[i], surname).forEach(function (at) {
          var first = p.text[at];
          if (first !== first.toUpperCase() || first === first.toLowerCase()) return;
          if (taken.some(function (t) { return at >= t && at < t + full.length; })) return;
          add(at, surname.length);
        });
      });
      if (any) foundNames.push(name);
    });
    hits.sort(function (a, b) { return a.para - b.para || a.at - b.at; });
    var seen = new Set();
    hits = hits.filter(function (h) {
      var k = h.para + ':' + h.at;
      if (seen.has(k)) return false;
      seen.add(k);
      return true;
    });
    var inFile = own ? people.filter(function (p) { return names.some(function (n) { return sameName(p.name, n); }); }) : people;
    var lines = inFile.map(personLine);
    var matches = hits.slice(0, MAX_HITS).map(function (h) { return hit(h.para, h.text); });
    var note = null;
    var footnote = null;
    if (own) {
      note = hits.length || lines.length
        ? [format(hits.length === 1 ? T.namesInTextOne : T.namesInText, { count: hits.length }),
          format(lines.length === 1 ? T.namesInFileOne : T.namesInFile, { count: lines.length })].join(' ')
        : T.namesNotFound;
      footnote = T.namesFootnote;
    }
    return {
      people: lines, fileLines: lines,
      matches: matches, textHits: matches,
      hasMore: hits.length > MAX_HITS,
      note: note, footnote: footnote,
      names: foundNames
    };
  }

  function sameName(fileName, given) {
    var a = fold(clean(fileName));
    var b = fold(clean(given));
    if (!a || !b) return false;
    if (findWord(a, b).length || (a.length > 2 && findWord(b, a).length)) return true;
    var at = a.split(' ');
    var bt = b.split(' ');
    return at.length > 1 && bt.length > 1 && at[at.length - 1] === bt[bt.length - 1];
  }

  // ---------------------------------------------------------------- the copy

  var CHANGE_RECORDS = {
    'w:rPrChange': 1, 'w:pPrChange': 1, 'w:sectPrChange': 1, 'w:tblPrChange': 1, 'w:trPrChange': 1,
    'w:tcPrChange': 1, 'w:tblGridChange': 1, 'w:tblPrExChange': 1, 'w:numberingChange': 1,
    'w:cellIns': 1, 'w:cellDel': 1, 'w:cellMerge': 1,
    'w:moveFromRangeStart': 1, 'w:moveFromRangeEnd': 1, 'w:moveToRangeStart': 1, 'w:moveToRangeEnd': 1,
    'w:customXmlInsRangeStart': 1, 'w:customXmlInsRangeEnd': 1, 'w:customXmlDelRangeStart': 1,
    'w:customXmlDelRangeEnd': 1, 'w:customXmlMoveFromRangeStart': 1, 'w:customXmlMoveFromRangeEnd': 1,
    'w:customXmlMoveToRangeStart': 1, 'w:customXmlMoveToRangeEnd': 1
  };
  // Inside these, w:ins and w:del mark a property (a paragraph mark, a row), not inserted content.
  var MARK_PARENTS = { 'w:rPr': 1, 'w:trPr': 1, 'w:numPr': 1, 'w:pPr': 1, 'w:tcPr': 1 };

  function hasDeletedMark(p) {
    var pPr = child(p, 'w:pPr');
    var rPr = pPr && child(pPr, 'w:rPr');
    return !!(rPr && child(rPr, 'w:del')) && !child(pPr, 'w:sectPr');
  }

  function rowDeleted(tr) {
    var trPr = child(tr, 'w:trPr');
    return !!(trPr && child(trPr, 'w:del'));
  }

  // Accepts every tracked change in the tree, as Word's "Accept All Changes" does.
  function acceptChanges(node) {
    var out = [];
    var markParent = MARK_PARENTS[node.n];
    for (var i = 0; i < node.c.length; i++) {
      var ch = node.c[i];
      if (!isElement(ch)) {
        out.push(ch);
        continue;
      }
      var kind = CHANGE_KINDS[ch.n];
      if (CHANGE_RECORDS[ch.n] || (markParent && (ch.n === 'w:ins' || ch.n === 'w:del'))) continue;
      if (kind === 'del') continue;
      if (ch.n === 'w:tr' && rowDeleted(ch)) continue;
      if (kind === 'ins') {
        acceptChanges(ch);
        for (var k = 0; k < ch.c.length; k++) out.push(ch.c[k]);
        continue;
      }
      var join = ch.n === 'w:p' && hasDeletedMark(ch);
      acceptChanges(ch);
      if (join) ch.joinNext = true;
      out.push(ch);
    }
    node.c = joinParagraphs(out);
  }

  // A deleted paragraph mark joins its paragraph to the next one, which keeps its own properties.
  function joinParagraphs(list) {
    for (var i = 0; i < list.length; i++) {
      var p = list[i];
      if (!isElement(p) || !p.joinNext) continue;
      var j = i + 1;
      while (j < list.length && !isElement(list[j])) j++;
      var next = list[j];
      delete p.joinNext;
      if (!next || next.n !== 'w:p') continue;
      var content = p.c.filter(function (c) { return !(isElement(c) && c.n === 'w:pPr'); });
      var nextPPr = next.c.filter(function (c) { return isElement(c) && c.n === 'w:pPr'; });
      var nextContent = next.c.filter(function (c) { return !(isElement(c) && c.n === 'w:pPr'); });
      var merged = { n: 'w:p', a: next.a, c: nextPPr.concat(content, nextContent) };
      if (next.joinNext) merged.joinNext = true;
      list.splice(i, j - i + 1, merged);
      i--;
    }
    return list;
  }

  function removeCommentMarks(node) {
    var out = [];
    for (var i = 0; i < node.c.length; i++) {
      var ch = node.c[i];
      if (isElement(ch)) {
        if (ch.n === 'w:commentRangeStart' || ch.n === 'w:commentRangeEnd' || ch.n === 'w:commentReference') continue;
        if (ch.n === 'w:r' && child(ch, 'w:commentReference')) {
          removeCommentMarks(ch);
          var rest = ch.c.filter(function (c) { return isElement(c) && c.n !== 'w:rPr'; });
          if (!rest.length) continue;
          out.push(ch);
          continue;
        }
        removeCommentMarks(ch);
      }
      out.push(ch);
    }
    node.c = out;
  }

  var LINE_NUMBERS_BEFORE = {
    'w:pgNumType': 1, 'w:cols': 1, 'w:formProt': 1, 'w:vAlign': 1, 'w:noEndnote': 1, 'w:titlePg': 1,
    'w:textDirection': 1, 'w:bidi': 1, 'w:rtlGutter': 1, 'w:docGrid': 1, 'w:printerSettings': 1, 'w:sectPrChange': 1
  };

  function addLineNumbers(root) {
    findAll(root, 'w:sectPr').forEach(function (s) {
      s.c = s.c.filter(function (c) { return !(isElement(c) && c.n === 'w:lnNumType'); });
      var at = s.c.findIndex(function (c) { return isElement(c) && LINE_NUMBERS_BEFORE[c.n]; });
      var ln = { n: 'w:lnNumType', a: ' w:countBy="1" w:restart="continuous"', c: [], sc: true };
      if (at < 0) s.c.push(ln);
      else s.c.splice(at, 0, ln);
      if (s.sc) s.sc = false;
    });
  }

  var NEUTRAL_AUTHOR = 'Author';

  // Replaces the authors of changes, comments and people (word/people.xml) and drops the
  // people's account details; adds the replaced names to `names`.
  function anonymiseAuthors(node, names) {
    var out = [];
    for (var i = 0; i < node.c.length; i++) {
      var ch = node.c[i];
      if (isElement(ch)) {
        if (ch.n === 'w15:presenceInfo') continue;
        if (ch.a && ch.a.indexOf('author') >= 0) {
          ch.a = ch.a.replace(/(\s(?:w:author|w15:author)\s*=\s*)"([^"]*)"/g, function (m, head, value) {
            var name = clean(unescapeXml(value));
            if (name && name !== NEUTRAL_AUTHOR) names.add(name);
            return head + '"' + NEUTRAL_AUTHOR + '"';
          }).replace(/(\sw:initials\s*=\s*)"[^"]*"/g, '$1"A"');
        }
        anonymiseAuthors(ch, names);
      }
      out.push(ch);
    }
    node.c = out;
  }

  function clearElements(xml, tags, names) {
    tags.forEach(function (tag) {
      var re = new RegExp('(<' + tag + '(?:\\s[^>]*)?>)([\\s\\S]*?)(</' + tag + '>)', 'g');
      xml = xml.replace(re, function (m, open, value, close) {
        var name = clean(unescapeXml(value));
        if (name) names.add(name);
        return open + close;
      });
    });
    return xml;
  }

  // Text as a reader sees it: paragraphs on their own lines, with accepted changes if `accepted`.
  function viewText(root, accepted) {
    var lines = [];
    var line = '';
    (function walk(node) {
      for (var i = 0; i < node.c.length; i++) {
        var ch = node.c[i];
        if (!isElement(ch)) continue;
        var kind = CHANGE_KINDS[ch.n];
        if (MARK_PARENTS[node.n] && kind) continue;
        if (accepted && kind === 'del') continue;
        if (accepted && ch.n === 'w:tr' && rowDeleted(ch)) continue;
        switch (ch.n) {
          case 'w:t': case 'w:delText':
            line += textContent(ch);
            break;
          case 'w:tab': case 'w:ptab': case 'w:br': case 'w:cr':
            line += ' ';
            break;
          case 'w:p': {
            var joins = accepted && hasDeletedMark(ch) && nextIsParagraph(node, i);
            walk(ch);
            if (!joins) {
              lines.push(line);
              line = '';
            }
            break;
          }
          case 'mc:AlternateContent': {
            var choice = child(ch, 'mc:Choice') || child(ch, 'mc:Fallback');
            if (choice) walk(choice);
            break;
          }
          case 'w:instrText': case 'w:delInstrText':
            break;
          default:
            walk(ch);
        }
      }
    })(root);
    lines.push(line);
    return lines.join('\n');
  }

  function nextIsParagraph(parent, i) {
    for (var j = i + 1; j < parent.c.length; j++) {
      if (isElement(parent.c[j])) return parent.c[j].n === 'w:p';
    }
    return false;
  }

  var COMMENT_PARTS = /^word\/comments(Extended|Ids|Extensible)?\.xml$/;
  var CONTENT_PARTS = /^word\/(document|header\d*|footer\d*|footnotes|endnotes)\.xml$/;

  function pick(req, names) {
    for (var i = 0; i < names.length; i++) if (req[names[i]] !== undefined) return !!req[names[i]];
    return false;
  }

  function makeCopy(req) {
    var o = {
      changes: pick(req, ['changes', 'accept']),
      comments: pick(req, ['comments']),
      lines: pick(req, ['highlights', 'lines']),
      anonymous: pick(req, ['anonymous', 'identity'])
    };
    if (!o.changes && !o.comments && !o.lines && !o.anonymous) return { ok: false, mode: 'none' };
    var d = doc;
    var names = new Set();
    var files = [];
    var expected = null;
    var actual = null;
    d.entries.forEach(function (e) {
      var name = e.name;
      if (o.comments && COMMENT_PARTS.test(name)) return;
      var data = null;
      var xml;
      if (CONTENT_PARTS.test(name) || name === 'word/comments.xml') {
        xml = d.part(name);
        var root = parseXml(xml);
        if (name === 'word/document.xml') expected = words(viewText(root, o.changes));
        if (o.changes) acceptChanges(root);
        if (o.comments) removeCommentMarks(root);
        if (o.lines && name === 'word/document.xml') addLineNumbers(root);
        if (name === 'word/document.xml') actual = words(viewText(root, o.changes));
        if (o.anonymous) anonymiseAuthors(root, names);
        data = utf8Encode(serializeXml(root));
      } else if (o.anonymous && name === 'word/people.xml') {
        var people = parseXml(d.part(name));
        anonymiseAuthors(people, names);
        data = utf8Encode(serializeXml(people));
      } else if (o.anonymous && name === 'docProps/core.xml') {
        data = utf8Encode(clearElements(d.part(name), ['dc:creator', 'cp:lastModifiedBy'], names));
      } else if (o.anonymous && name === 'docProps/app.xml') {
        data = utf8Encode(clearElements(d.part(name), ['Company', 'Manager'], names));
      } else if (o.comments && name === 'word/_rels/document.xml.rels') {
        xml = d.part(name).replace(/<Relationship\b[^>]*\/>/g, function (rel) {
          return /Target="(?:\/?word\/)?comments(?:Extended|Ids|Extensible)?\.xml"/.test(rel) ? '' : rel;
        });
        data = utf8Encode(xml);
      } else if (o.comments && name === '[Content_Types].xml') {
        xml = d.part(name).replace(/<Override\b[^>]*\/>/g, function (ov) {
          return /PartName="\/word\/comments(?:Extended|Ids|Extensible)?\.xml"/.test(ov) ? '' : ov;
        });
        data = utf8Encode(xml);
      } else {
        data = entryBytes(d.bytes, e);
      }
      files.push({ name: name, data: data, time: e.time, date: e.date });
    });
    // The copy must read word for word as the document does with the chosen options.
    if (!expected || !actual || expected.join(' ') !== actual.join(' ')) return { ok: false, mode: 'words' };
    var bytes = writeZip(files);
    var changes = d.body.changes.filter(function (c) { return c.text.trim(); });
    var replaced = changes.filter(function (c) { return c.paired && c.kind === 'ins'; }).length;
    copyBytes = bytes;
    return {
      ok: true,
      payload: {
        added: o.changes ? changes.filter(function (c) { return c.kind === 'ins' && !c.paired; }).length : 0,
        removed: o.changes ? changes.filter(function (c) { return c.kind === 'del' && !c.paired; }).length : 0,
        replaced: o.changes ? replaced : 0,
        comments: o.comments ? d.comments.length : 0,
        identities: o.anonymous ? names.size : 0,
        citations: citations(d.body.paras).length
      }
    };
  }

  // ---------------------------------------------------------------- languages and texts

  var LANGUAGES = ['en', 'de', 'es', 'fr', 'it', 'ja', 'nl', 'pt-BR', 'pt-PT', 'zh-Hans', 'zh-Hant'];
  var PT_PT_REGIONS = ['PT', 'AO', 'MZ', 'CV', 'GW', 'ST', 'TL', 'MO', 'LU', 'CH', 'GQ'];
  var ZH_HANT_REGIONS = ['TW', 'HK', 'MO'];

  function languageFor(tag) {
    var parts = String(tag || '').trim().replace(/_/g, '-').split('-').filter(Boolean);
    if (!parts.length) return 'en';
    var lang = parts[0].toLowerCase();
    var rest = parts.slice(1);
    var script = null;
    var region = null;
    rest.forEach(function (p) {
      if (p.length === 4 && !script) script = p.charAt(0).toUpperCase() + p.slice(1).toLowerCase();
      else if ((p.length === 2 || (p.length === 3 && /^\d+$/.test(p))) && !region) region = p.toUpperCase();
    });
    if (lang === 'pt') return region && PT_PT_REGIONS.indexOf(region) >= 0 ? 'pt-PT' : 'pt-BR';
    if (lang === 'zh') {
      if (script === 'Hant') return 'zh-Hant';
      if (script === 'Hans') return 'zh-Hans';
      return region && ZH_HANT_REGIONS.indexOf(region) >= 0 ? 'zh-Hant' : 'zh-Hans';
    }
    return LANGUAGES.indexOf(lang) >= 0 ? lang : 'en';
  }

  var language = 'en';

  // Texts of the inspection and the names lookup. Every language reads English for now.
  var REPORT = {
    en: {
      leftoversHeading: 'Leftovers from editing',
      leftoversLead: 'Reviewers would see these in your file.',
      referencesHeading: 'Figures, tables and cross-references',
      identityHeading: 'Names and other traces of you',
      identityLead: 'These matter for anonymous review.',
      insertions: 'Tracked insertions ({count})',
      insertionsAbout: 'Text added with Track Changes on and not yet accepted.',
      deletions: 'Tracked deletions ({count})',
      deletionsAbout: 'Text deleted with Track Changes on; it is still in the file.',
      comments: 'Comments ({count})',
      commentsAbout: 'Comments stay in the file until they are deleted.',
      highlighted: 'Highlighted text ({count})',
      highlightedAbout: 'Highlights often mark something still to do.',
      broken: 'Broken references ({count})',
      brokenAbout: 'Cross-references and links whose target is gone.',
      noSuchCaption: 'References to missing figures or tables ({count})',
      noSuchCaptionAbout: 'The text refers to a figure or table number that no caption has.',
      properties: 'Names in the document properties ({count})',
      propertiesAbout: 'Word stores these with the file.',
      reviewers: 'Authors of changes and comments ({count})',
      reviewersAbout: 'Each tracked change and comment carries its author’s name.',
      citations: 'Author–year citations ({count})',
      citationsAbout: 'Check that none of them gives you away as an author.',
      roleAuthor: 'Author',
      roleLastSaved: 'Last saved by',
      roleCompany: 'Company',
      roleManager: 'Manager',
      oneChange: '1 tracked change',
      changes: '{count} tracked changes',
      oneComment: '1 comment',
      commentsCount: '{count} comments',
      foundOne: 'One kind of thing to look at.',
      found: '{count} kinds of things to look at.',
      foundNothing: 'Nothing to clean up was found.',
      detail: '{paragraphs} paragraphs · {words} words',
      namesInText: 'Found {count} times in the text.',
      namesInTextOne: 'Found once in the text.',
      namesInFile: '{count} names in the file match.',
      namesInFileOne: 'One name in the file matches.',
      namesNotFound: 'None of these names was found in the text or the file.',
      deletedText: 'Deleted: “{text}”',
      namesFootnote: 'Letter case and accents are ignored; surnames are also looked up on their own.'
    }
  };

  function report() {
    return REPORT[language] || REPORT.en;
  }

  var STRINGS = {
    en: {
      aboutBodyKotlin: 'Submit checks a Word manuscript before you send it off: tracked changes, comments, highlights, broken references, missing captions and names that could give you away. It can also make a clean copy. Your document never leaves your phone.',
      cancel: 'Cancel',
      checkAgain: 'Check again',
      checkAgainHint: 'Changed the document in Word? Save it and check it again.',
      close: 'Close',
      contact: 'Contact',
      copiedStart: 'Copied. Paste it into Word’s search to find the place.',
      copyAccept: 'Accept all tracked changes',
      copyAnonymous: 'Remove names (anonymous copy)',
      copyAnonymousName: 'Anonymous manuscript',
      copyAnonymousNote: 'Authors of changes and comments become “Author”, and the names in the document properties are removed. Names in the text itself stay: look them up under Names.',
      copyComments: 'Remove comments',
      copyFailed: 'The copy could not be made.',
      copyGetPro: 'Get Pro to keep the copy',
      copyIntro: 'Make a clean copy to submit. Your own file stays as it is.',
      copyKeptHint: 'Save the copy in your files or send it to another app.',
      copyLead: 'Make a clean copy to submit: changes accepted, comments removed, line numbers added or names removed.',
      copyLines: 'Add line numbers',
      copyMake: 'Make the copy',
      copyMaking: 'Making the copy…',
      copyName: '{name} (submission copy)',
      copyNamesInText: 'Your names still appear in the text. The anonymous copy does not change the text itself.',
      copyNothingChosen: 'Choose at least one option.',
      copyOpen: 'Make a clean copy',
      copyProNote: 'With Pro you can keep clean copies of your own documents. The sample’s copy is free.',
      copyRefusedWords: 'No copy was made: its words would differ from your document’s. Check the document in Word, or choose fewer options.',
      copyReportChanges: 'Tracked changes accepted: {count}',
      copyReportCitations: 'Author–year citations in the text that may still point to you: {count}',
      copyReportComments: 'Comments removed: {count}',
      copyReportIdentity: 'Names removed from the file: {count}',
      copyReportLines: 'Line numbers added',
      copySameWords: 'The copy has the same words as your document.',
      copySave: 'Save',
      copySaved: 'Saved.',
      copySend: 'Send',
      copyStart: 'Copy the opening words',
      documentMissing: 'The document can no longer be found. Please open it again.',
      documentPrivacy: 'Your document is checked on this phone and never uploaded.',
      documentTooLarge: 'This document is too large to check.',
      documentUnreadable: 'This file can’t be read as a Word document (.docx).',
      idAuthorsHint: 'Your names, one per line',
      idFile: 'In the file',
      idSearch: 'Look up',
      idText: 'In the text',
      idTitle: 'Names',
      inTheText: 'In the text',
      inWordBody: 'To fix these in Word: accept or reject tracked changes under Review, delete comments, and update fields with F9.',
      inWordOpen: 'How to do this in Word',
      licenses: 'Licences',
      openAnother: 'Open another document',
      openDocument: 'Open a document',
      openHintAndroid: 'You can also share a .docx file to Submit from another app.',
      openSample: 'Try the sample',
      privacyPolicy: 'Privacy policy',
      proCopyAnonymous: 'Anonymous copies for blind review',
      proCopySafe: 'The same words, guaranteed',
      proCopySubmission: 'Clean copies ready to submit',
      proFree: 'Free',
      proFreeCheck: 'Check any document',
      proFreeNames: 'Look up your names',
      proFreePreview: 'Preview the clean copy',
      proFreeSample: 'Everything with the sample',
      proFreeVersion: 'You are using the free version.',
      proOneTime: 'Pro, a one-time purchase',
      proPurchased: 'Pro is unlocked.',
      proSee: 'See Pro',
      proStatusFree: 'Free version',
      proStatusPro: 'Pro',
      purchaseBuy: 'Buy Pro',
      purchaseBuyDetail: 'One payment, no subscription.',
      purchaseFamily: 'Upgrade with one of our other apps',
      purchaseFamilyDetail: 'At a lower price than {price}.',
      purchaseOwned: 'You own Pro.',
      purchasePending: 'Your purchase is pending. Pro unlocks as soon as the payment goes through.',
      purchaseRestore: 'Restore purchase',
      purchaseRetry: 'Try again',
      sampleName: 'Sample thesis',
      sampleNote: 'This is the sample document.',
      settings: 'Settings',
      shareUsage: 'Share anonymous usage data and crash reports',
      storeAccount: 'Signed in as',
      storeCodeAccepted: 'Code accepted. Pro is unlocked.',
      storeCodeChange: 'Change e-mail address',
      storeCodeCheck: 'Check',
      storeCodeConfirm: 'Confirm',
      storeCodeExpired: 'This code has expired.',
      storeCodeField: 'Code',
      storeCodeInvalid: 'This code is not valid.',
      storeCodeLine: 'I have a code',
      storeCodeResend: 'Send a new code',
      storeCodeSameEdition: 'This code is for the edition you already have.',
      storeCodeSent: 'We sent a code to {email}.',
      storeCodeTitle: 'Enter your code',
      storeCodeUnavailable: 'Codes can’t be checked right now. Please try again later.',
      storeCodeUsed: 'This code has already been used.',
      storeDelete: 'Delete account',
      storeDeleteBody: 'This deletes your account and signs you out. Purchases made in a store stay with that store’s account.',
      storeDeleteConfirm: 'Delete',
      storeDeleteTitle: 'Delete your account?',
      storeEmailField: 'E-mail address',
      storeEmailSend: 'Send code',
      storeFooterDirect: 'Payment is handled on our website.',
      storeFooterPlay: 'Payment is handled by Google Play.',
      storeFooterPlayLink: 'Link the purchase to an account to use it on your other devices.',
      storeLink: 'Link purchase to an account',
      storeLinkFooter: 'With a linked purchase, Pro works on all your devices.',
      storeProducts: 'The products could not be loaded.',
      storeRestoreFooterDirect: 'Bought Pro on our website? Sign in to restore it.',
      storeRestoreFooterPlay: 'Bought Pro on Google Play? Restore it here.',
      storeSignInBody: 'Sign in with your e-mail address. We send you a code; there is no password.',
      storeSignInTitle: 'Sign in',
      storeSignOut: 'Sign out',
      storeWaitingBody: 'Finish the payment in your browser, then come back here.',
      storeWaitingCheck: 'Check payment',
      storeWaitingStop: 'Stop waiting',
      storeWaitingTitle: 'Waiting for your payment',
      terms: 'Terms of use',
      title: 'Submit',
      updateAction: 'Update',
      updateAvailableTitle: 'An update is available',
      updateLater: 'Later',
      updateRequiredBody: 'This version can no longer be used. Please update the app.',
      updateRequiredTitle: 'Update required',
      // Recommended apps: "family" + key + "Name" / "Line" (ComposeScreenLambda mode 5).
      familyZoteroName: 'Zotero companion',
      familyZoteroLine: 'Your Zotero library on your phone.',
      familyMendeleyName: 'Mendeley companion',
      familyMendeleyLine: 'Your Mendeley library on your phone.',
      familyReadName: 'Read',
      familyReadLine: 'Read and annotate papers.',
      familyCheckName: 'Check',
      familyCheckLine: 'Check references and citations.',
      familyScoutName: 'Scout',
      familyScoutLine: 'Find journals for your manuscript.',
      familyLatexName: 'LaTeX',
      familyLatexLine: 'Check LaTeX manuscripts.',
      // Message keys of purchase, sign-in and link states: prefix + the entry's name in PascalCase.
      purchaseErrorAlreadyOwned: 'You already own Pro.',
      purchaseErrorCheckout: 'The payment could not be started. Please try again.',
      purchaseErrorCheckoutUnavailable: 'Buying is not available right now.',
      purchaseErrorClaimRefused: 'This purchase could not be added to your account.',
      purchaseErrorCodeExpired: 'This code has expired.',
      purchaseErrorCodeSameEdition: 'This code is for the edition you already have.',
      purchaseErrorCodeUsed: 'This code has already been used.',
      purchaseErrorFamilyRefused: 'The upgrade is not available for your account.',
      purchaseErrorLinkTaken: 'This purchase is already linked to another account.',
      purchaseErrorNeedsSignIn: 'Please sign in first.',
      purchaseErrorOffline: 'You seem to be offline. Please try again.',
      purchaseErrorPlayFamilyRefused: 'Google Play did not accept the upgrade.',
      purchaseErrorProductsUnavailable: 'The products could not be loaded.',
      purchaseErrorSignedOut: 'You were signed out. Please sign in again.',
      purchaseErrorUpgradeNotFamily: 'The upgrade needs one of our other apps.',
      purchaseErrorWebFamilyNotYet: 'The upgrade is not available on the website yet.',
      purchaseErrorWebNotYet: 'Buying on the website is not available yet.',
      signInErrorCodeInvalid: 'This code is not valid.',
      signInErrorInvalidEmail: 'Please check the e-mail address.',
      signInErrorMailUnavailable: 'The e-mail could not be sent. Please try again later.',
      signInErrorOffline: 'You seem to be offline. Please try again.',
      signInErrorRateLimited: 'Too many attempts. Please wait a moment.',
      storeLinkAwaitingPayment: 'The payment is not complete yet.',
      storeLinkBuying: 'Buying…',
      storeLinkFailed: 'Linking failed. Please try again.',
      storeLinkLinked: 'The purchase is linked to your account.',
      storeLinkNeedsSignIn: 'Sign in to link the purchase.',
      storeLinkNothingToLink: 'There is no purchase to link.',
      storeLinkOffline: 'You seem to be offline. Please try again.',
      storeLinkTaken: 'This purchase is already linked to another account.'
    }
  };

  // ---------------------------------------------------------------- SubmitCore

  function json(v) { return JSON.stringify(v); }

  global.SubmitCore = {
    api: 2,

    inspect: function (zipBytes, lang) {
      language = languageFor(lang);
      doc = null;
      copyBytes = null;
      try {
        var bytes = toBytes(zipBytes);
        var d = bytes && openDocument(bytes);
        if (!d) return json({ ok: false });
        doc = d;
        return json(inspection(d));
      } catch (e) {
        doc = null;
        return json({ ok: false });
      }
    },

    copy: function (requestJson) {
      copyBytes = null;
      if (!doc) return json({ ok: false, mode: 'failed' });
      try {
        var req = typeof requestJson === 'string' ? JSON.parse(requestJson) : requestJson || {};
        return json(makeCopy(req));
      } catch (e) {
        copyBytes = null;
        return json({ ok: false, mode: 'failed' });
      }
    },

    takeCopy: function () {
      return copyBytes;
    },

    identity: function (namesJson) {
      var names = [];
      try {
        var parsed = typeof namesJson === 'string' ? JSON.parse(namesJson) : namesJson;
        if (Array.isArray(parsed)) {
          names = parsed.map(function (n) { return clean(String(n)); }).filter(function (n) { return n.length > 1; });
        }
      } catch (e) {
        names = [];
      }
      if (!doc) {
        return json({ people: [], fileLines: [], matches: [], textHits: [], hasMore: false, note: null, footnote: null, names: [] });
      }
      return json(lookup(doc, names));
    },

    paragraph: function (number) {
      var n = Number(number);
      if (!doc || !Number.isInteger(n) || n < 1 || n > doc.body.paras.length) return null;
      return doc.body.paras[n - 1].text;
    },

    strings: function (lang) {
      var table = STRINGS[languageFor(lang)] || STRINGS.en;
      return json(Object.assign({}, STRINGS.en, table));
    },

    languageFor: languageFor
  };
})(globalThis);

SubmitCore.api;
