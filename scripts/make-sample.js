// Writes src/main/resources/sample/sample-thesis.docx, the bundled sample (run once: node scripts/make-sample.js).
// A small thesis with tracked insertions and deletions by two named authors, comments, a highlight,
// a reference to a missing figure, a broken cross-reference, citations and names in its properties.
// The ZIP is built here: stored entries with CRC-32.
'use strict';
const fs = require('fs');
const path = require('path');

const W = 'http://schemas.openxmlformats.org/wordprocessingml/2006/main';
const R = 'http://schemas.openxmlformats.org/officeDocument/2006/relationships';
const DATE = '2024-04-18T09:30:00Z';

function esc(s) {
  return s.replace(/&/g, '&amp;').replace(/</g, '&lt;').replace(/>/g, '&gt;');
}
function t(s) {
  return '<w:t xml:space="preserve">' + esc(s) + '</w:t>';
}
function run(s, rPr) {
  return '<w:r>' + (rPr ? '<w:rPr>' + rPr + '</w:rPr>' : '') + t(s) + '</w:r>';
}
let changeId = 10;
function ins(author, s) {
  return '<w:ins w:id="' + changeId++ + '" w:author="' + author + '" w:date="' + DATE + '">' + run(s) + '</w:ins>';
}
function del(author, s) {
  return '<w:del w:id="' + changeId++ + '" w:author="' + author + '" w:date="' + DATE + '"><w:r><w:delText xml:space="preserve">' +
    esc(s) + '</w:delText></w:r></w:del>';
}
function para(content, style, extraPPr) {
  const pPr = (style ? '<w:pStyle w:val="' + style + '"/>' : '') + (extraPPr || '');
  return '<w:p>' + (pPr ? '<w:pPr>' + pPr + '</w:pPr>' : '') + content + '</w:p>';
}
function field(instr, result) {
  return '<w:r><w:fldChar w:fldCharType="begin"/></w:r><w:r><w:instrText xml:space="preserve"> ' + instr +
    ' </w:instrText></w:r><w:r><w:fldChar w:fldCharType="separate"/></w:r>' + run(result) +
    '<w:r><w:fldChar w:fldCharType="end"/></w:r>';
}
function commentRef(id) {
  return '<w:r><w:rPr><w:rStyle w:val="CommentReference"/></w:rPr><w:commentReference w:id="' + id + '"/></w:r>';
}
function cell(s) {
  return '<w:tc><w:tcPr><w:tcW w:w="4500" w:type="dxa"/></w:tcPr>' + para(run(s)) + '</w:tc>';
}

const body = [
  para(run('Urban Green Space and Sleep Quality in Young Adults'), 'Title'),
  para(run('A thesis submitted for the degree of Master of Science')),
  para(run('Abstract'), 'Heading1'),
  para(run('This study examines ') + del('Jordan Lee', 'how') + ins('Sam Rivera', 'whether') +
    run(' access to urban green space relates to sleep quality. We surveyed 212 ') +
    '<w:commentRangeStart w:id="0"/>' + run('participants') + '<w:commentRangeEnd w:id="0"/>' + commentRef(0) +
    run(' in three cities.')),
  para(run('Methods'), 'Heading1'),
  para(run('Participants were recruited through ') + '<w:commentRangeStart w:id="1"/>' + run('university mailing lists') +
    '<w:commentRangeEnd w:id="1"/>' + commentRef(1) + ins('Sam Rivera', ' and local sports clubs') + run('. ') +
    run('TODO: check the response rate.', '<w:highlight w:val="yellow"/>') +
    run(' Earlier work found similar effects (Lee, 2019; Okafor & Lee, 2021), and Lee and Park (2020) used the same sleep scale.')),
  para(run('Sleep quality was ') + del('Jordan Lee', 'carefully ') +
    run('measured with the Pittsburgh Sleep Quality Index. The participants are described in Table 1.')),
  para(run('Scores were lower near parks'), null, '<w:rPr><w:del w:id="' + changeId++ + '" w:author="Jordan Lee" w:date="' + DATE + '"/></w:rPr>'),
  para(run(' (see Figure 1).')),
  para(run('Results'), 'Heading1'),
  para(run('Mean scores by distance are shown in ') + field('REF _Ref100 \\h', 'Figure 1') +
    run(', and the regional breakdown is shown in Figure 3.')),
  para(run('The effect held after adjusting for age (see ') + field('REF _Ref200 \\h', 'Error! Reference source not found.') +
    run(').')),
  para('<w:bookmarkStart w:id="0" w:name="_Ref100"/>' + run('Figure ') + field('SEQ Figure \\* ARABIC', '1') +
    '<w:bookmarkEnd w:id="0"/>' + run('. Mean sleep score by distance to the nearest park.'), 'Caption'),
  para(run('Table ') + field('SEQ Table \\* ARABIC', '1') + run('. Participant characteristics.'), 'Caption'),
  '<w:tbl><w:tblPr><w:tblStyle w:val="TableGrid"/><w:tblW w:w="9000" w:type="dxa"/></w:tblPr>' +
    '<w:tblGrid><w:gridCol w:w="4500"/><w:gridCol w:w="4500"/></w:tblGrid>' +
    '<w:tr>' + cell('Group') + cell('n') + '</w:tr>' +
    '<w:tr>' + cell('Near a park') + cell('108') + '</w:tr>' +
    '<w:tr>' + cell('Far from a park') + cell('104') + '</w:tr></w:tbl>',
  para(run('Acknowledgements'), 'Heading1'),
  para(run('I thank Sam Rivera for comments on earlier drafts. Jordan Lee, Northfield University.')),
  '<w:sectPr><w:pgSz w:w="11906" w:h="16838"/><w:pgMar w:top="1440" w:right="1440" w:bottom="1440" w:left="1440" ' +
    'w:header="708" w:footer="708" w:gutter="0"/><w:cols w:space="708"/><w:docGrid w:linePitch="360"/></w:sectPr>'
];

const XML = '<?xml version="1.0" encoding="UTF-8" standalone="yes"?>\n';

const documentXml = XML + '<w:document xmlns:w="' + W + '" xmlns:r="' + R + '"><w:body>' + body.join('') + '</w:body></w:document>';

function comment(id, author, initials, text) {
  return '<w:comment w:id="' + id + '" w:author="' + author + '" w:date="' + DATE + '" w:initials="' + initials + '">' +
    para('<w:r><w:rPr><w:rStyle w:val="CommentReference"/></w:rPr><w:annotationRef/></w:r>' + run(text), 'CommentText') +
    '</w:comment>';
}
const commentsXml = XML + '<w:comments xmlns:w="' + W + '">' +
  comment(0, 'Sam Rivera', 'SR', 'Please give the response rate here.') +
  comment(1, 'Jordan Lee', 'JL', 'Add the clubs we contacted in the second round.') +
  '</w:comments>';

function style(type, id, name, extra) {
  return '<w:style w:type="' + type + '" w:styleId="' + id + '"><w:name w:val="' + name + '"/>' + (extra || '') + '</w:style>';
}
const stylesXml = XML + '<w:styles xmlns:w="' + W + '">' +
  '<w:docDefaults><w:rPrDefault><w:rPr><w:rFonts w:ascii="Calibri" w:hAnsi="Calibri"/><w:sz w:val="22"/></w:rPr></w:rPrDefault>' +
  '<w:pPrDefault><w:pPr><w:spacing w:after="160" w:line="259" w:lineRule="auto"/></w:pPr></w:pPrDefault></w:docDefaults>' +
  '<w:style w:type="paragraph" w:default="1" w:styleId="Normal"><w:name w:val="Normal"/></w:style>' +
  style('paragraph', 'Title', 'Title', '<w:basedOn w:val="Normal"/><w:rPr><w:sz w:val="48"/></w:rPr>') +
  style('paragraph', 'Heading1', 'heading 1', '<w:basedOn w:val="Normal"/><w:pPr><w:keepNext/><w:outlineLvl w:val="0"/></w:pPr><w:rPr><w:b/><w:sz w:val="32"/></w:rPr>') +
  style('paragraph', 'Caption', 'caption', '<w:basedOn w:val="Normal"/><w:rPr><w:i/><w:sz w:val="18"/></w:rPr>') +
  style('paragraph', 'CommentText', 'annotation text', '<w:basedOn w:val="Normal"/><w:rPr><w:sz w:val="20"/></w:rPr>') +
  style('character', 'CommentReference', 'annotation reference', '<w:rPr><w:sz w:val="16"/></w:rPr>') +
  style('table', 'TableGrid', 'Table Grid', '<w:tblPr><w:tblBorders><w:top w:val="single" w:sz="4" w:space="0" w:color="auto"/>' +
    '<w:left w:val="single" w:sz="4" w:space="0" w:color="auto"/><w:bottom w:val="single" w:sz="4" w:space="0" w:color="auto"/>' +
    '<w:right w:val="single" w:sz="4" w:space="0" w:color="auto"/><w:insideH w:val="single" w:sz="4" w:space="0" w:color="auto"/>' +
    '<w:insideV w:val="single" w:sz="4" w:space="0" w:color="auto"/></w:tblBorders></w:tblPr>') +
  '</w:styles>';

const contentTypes = XML + '<Types xmlns="http://schemas.openxmlformats.org/package/2006/content-types">' +
  '<Default Extension="rels" ContentType="application/vnd.openxmlformats-package.relationships+xml"/>' +
  '<Default Extension="xml" ContentType="application/xml"/>' +
  '<Override PartName="/word/document.xml" ContentType="application/vnd.openxmlformats-officedocument.wordprocessingml.document.main+xml"/>' +
  '<Override PartName="/word/styles.xml" ContentType="application/vnd.openxmlformats-officedocument.wordprocessingml.styles+xml"/>' +
  '<Override PartName="/word/comments.xml" ContentType="application/vnd.openxmlformats-officedocument.wordprocessingml.comments+xml"/>' +
  '<Override PartName="/docProps/core.xml" ContentType="application/vnd.openxmlformats-package.core-properties+xml"/>' +
  '<Override PartName="/docProps/app.xml" ContentType="application/vnd.openxmlformats-officedocument.extended-properties+xml"/>' +
  '</Types>';

const rels = XML + '<Relationships xmlns="http://schemas.openxmlformats.org/package/2006/relationships">' +
  '<Relationship Id="rId1" Type="http://schemas.openxmlformats.org/officeDocument/2006/relationships/officeDocument" Target="word/document.xml"/>' +
  '<Relationship Id="rId2" Type="http://schemas.openxmlformats.org/package/2006/relationships/metadata/core-properties" Target="docProps/core.xml"/>' +
  '<Relationship Id="rId3" Type="http://schemas.openxmlformats.org/officeDocument/2006/relationships/extended-properties" Target="docProps/app.xml"/>' +
  '</Relationships>';

const documentRels = XML + '<Relationships xmlns="http://schemas.openxmlformats.org/package/2006/relationships">' +
  '<Relationship Id="rId1" Type="http://schemas.openxmlformats.org/officeDocument/2006/relationships/styles" Target="styles.xml"/>' +
  '<Relationship Id="rId2" Type="http://schemas.openxmlformats.org/officeDocument/2006/relationships/comments" Target="comments.xml"/>' +
  '</Relationships>';

const coreXml = XML + '<cp:coreProperties xmlns:cp="http://schemas.openxmlformats.org/package/2006/metadata/core-properties" ' +
  'xmlns:dc="http://purl.org/dc/elements/1.1/" xmlns:dcterms="http://purl.org/dc/terms/" ' +
  'xmlns:xsi="http://www.w3.org/2001/XMLSchema-instance">' +
  '<dc:title>Urban Green Space and Sleep Quality</dc:title><dc:creator>Jordan Lee</dc:creator>' +
  '<cp:lastModifiedBy>Sam Rivera</cp:lastModifiedBy><cp:revision>7</cp:revision>' +
  '<dcterms:created xsi:type="dcterms:W3CDTF">2024-02-02T10:00:00Z</dcterms:created>' +
  '<dcterms:modified xsi:type="dcterms:W3CDTF">' + DATE + '</dcterms:modified></cp:coreProperties>';

const appXml = XML + '<Properties xmlns="http://schemas.openxmlformats.org/officeDocument/2006/extended-properties">' +
  '<Application>Microsoft Office Word</Application><Company>Northfield University</Company></Properties>';

// ZIP with stored entries.
const CRC = new Int32Array(256).map((_, n) => {
  let c = n;
  for (let k = 0; k < 8; k++) c = c & 1 ? 0xedb88320 ^ (c >>> 1) : c >>> 1;
  return c;
});
function crc32(b) {
  let c = -1;
  for (const x of b) c = CRC[(c ^ x) & 0xff] ^ (c >>> 8);
  return (c ^ -1) >>> 0;
}
function zip(files) {
  const time = (9 << 11) | (30 << 5);
  const date = ((2024 - 1980) << 9) | (4 << 5) | 18;
  const locals = [];
  const centrals = [];
  let offset = 0;
  for (const [name, text] of files) {
    const n = Buffer.from(name, 'utf8');
    const data = Buffer.from(text, 'utf8');
    const crc = crc32(data);
    const head = Buffer.alloc(30);
    head.writeUInt32LE(0x04034b50, 0);
    head.writeUInt16LE(20, 4);
    head.writeUInt16LE(time, 10);
    head.writeUInt16LE(date, 12);
    head.writeUInt32LE(crc, 14);
    head.writeUInt32LE(data.length, 18);
    head.writeUInt32LE(data.length, 22);
    head.writeUInt16LE(n.length, 26);
    const central = Buffer.alloc(46);
    central.writeUInt32LE(0x02014b50, 0);
    central.writeUInt16LE(20, 4);
    central.writeUInt16LE(20, 6);
    central.writeUInt16LE(time, 12);
    central.writeUInt16LE(date, 14);
    central.writeUInt32LE(crc, 16);
    central.writeUInt32LE(data.length, 20);
    central.writeUInt32LE(data.length, 24);
    central.writeUInt16LE(n.length, 28);
    central.writeUInt32LE(offset, 42);
    locals.push(head, n, data);
    centrals.push(central, n);
    offset += 30 + n.length + data.length;
  }
  const cd = Buffer.concat(centrals);
  const end = Buffer.alloc(22);
  end.writeUInt32LE(0x06054b50, 0);
  end.writeUInt16LE(files.length, 8);
  end.writeUInt16LE(files.length, 10);
  end.writeUInt32LE(cd.length, 12);
  end.writeUInt32LE(offset, 16);
  return Buffer.concat([...locals, cd, end]);
}

const out = path.join(__dirname, '..', 'src', 'main', 'resources', 'sample', 'sample-thesis.docx');
fs.mkdirSync(path.dirname(out), { recursive: true });
fs.writeFileSync(out, zip([
  ['[Content_Types].xml', contentTypes],
  ['_rels/.rels', rels],
  ['word/document.xml', documentXml],
  ['word/_rels/document.xml.rels', documentRels],
  ['word/styles.xml', stylesXml],
  ['word/comments.xml', commentsXml],
  ['docProps/core.xml', coreXml],
  ['docProps/app.xml', appXml]
]));
console.log('wrote ' + out);
