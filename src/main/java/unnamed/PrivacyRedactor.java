/*
 * Removes personal and secret details from free text and from nested values before they are kept
 * or sent. redactText runs a fixed pipeline: bearer tokens and API keys, then file paths, URIs,
 * email addresses, DOIs and document filenames, each stage feeding its output to the next.
 * redactValue walks maps, lists and arrays and sends each string through redactText.
 * redactHomePath shortens a path's home or app-container prefix using the first matching rule, and
 * originOf reduces a URL to scheme, host and port. All patterns and lookup sets are built once in
 * the static initializer.
 */
package unnamed;

import java.net.URI;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.text.StringsKt;

public abstract class PrivacyRedactor {
   public static final Set titleKeys = SetsKt.setOf("title");
   public static final Set metadataKeys = SetsKt.linkedSetOf(new String[]{"url", "method", "status_code", "reason", "request_body_size", "response_body_size", "request_start"});
   /**
    * Lower-case extensions that mark where a detected path ends; the extension survives redaction
    * as a suffix of the placeholder.
    */
   public static final Set fileExtensions;
   /**
    * Characters that stop the scan for a path's end, built from a 13-character string in the
    * static block.
    */
   public static final Set delimiterChars;
   /**
    * Ordered pairs of an anchored prefix pattern and the function that replaces what it matched;
    * order matters because only the first matching rule is applied.
    */
   public static final List homePathRules;
   public static final RegexPattern fileUriPattern;
   public static final RegexPattern extensionPattern;
   public static final RegexPattern listSeparatorPattern;
   public static final RegexPattern uriPattern;
   public static final RegexPattern bearerTokenPattern;
   public static final RegexPattern apiKeyPattern;
   public static final RegexPattern openAiKeyPattern;
   public static final RegexPattern googleApiKeyPattern;
   public static final RegexPattern googleAqKeyPattern;
   public static final RegexPattern emailPattern;
   public static final RegexPattern doiPattern;
   public static final RegexPattern filenamePattern;
   public static final RegexPattern quotedTextPattern;

   public static String originOf(String url) {
      Object parsed;
      try {
         parsed = new URI(url);
      } catch (Throwable e) {
         parsed = ResultKt.createFailure(e);
      }
      URI uri = (URI) (parsed instanceof Result.Failure ? null : parsed);
      if (uri != null) {
         String scheme = uri.getScheme();
         if (scheme != null) {
            String host = uri.getHost();
            if (host != null) {
               if (host.length() <= 0) {
                  host = null;
               }
               if (host != null) {
                  String port = uri.getPort() != -1 ? ":" + uri.getPort() : "";
                  return new StringBuilder(scheme).append("://").append(host).append(port).toString();
               }
            }
         }
      }
      return null;
   }

   public static String redactHomePath(String text) {
      // Rules are tried in list order and the loop stops after the first match, so the container
      // rules are checked before the general home-folder rule.
      for (LicenseInfo rule : (List<LicenseInfo>) homePathRules) {
         RegexPattern pattern = (RegexPattern) rule.first;
         MatchReplacer replacer = (MatchReplacer) rule.second;
         Matcher matcher = pattern.nativePattern.matcher(text);
         RegexMatch match;
         if (!matcher.find(0)) {
            match = null;
         } else {
            match = new RegexMatch(matcher, text);
         }
         if (match != null) {
            Object prefix = replacer.invoke(match);
            // The match range's last is inclusive, hence the +1 to keep everything after the
            // matched prefix.
            String rest = text.substring(match.range().last + 1);
            text = prefix + rest;
            break;
         }
      }

      return text;
   }

   public static String redactText(String text, RedactionPolicy policy) {
      // Empty input skips the whole pipeline.
      if (text.length() == 0) {
         return text;
      }
      // Secrets are replaced first, before any path or URI stage could split or absorb them.
      String bearerRedacted = bearerTokenPattern.replaceMatches(text, new IndexedLambda(17, (byte) 0));
      String apiKeyRedacted = apiKeyPattern.replaceMatches(bearerRedacted, new IndexedLambda(18, (byte) 0));
      String openAiRedacted = openAiKeyPattern.replaceMatchesWith(apiKeyRedacted, "<key>");
      String googleRedacted = googleApiKeyPattern.replaceMatchesWith(openAiRedacted, "<key>");
      String keysRedacted = googleAqKeyPattern.replaceMatchesWith(googleRedacted, "<key>");
      StringBuilder builder = new StringBuilder();
      // Each match here marks only where a path starts; its end is worked out below from the text
      // that follows.
      MatchSequence pathStarts = RegexPattern.findAll(fileUriPattern, keysRedacted);
      MatchSequenceIterator pathIterator = new MatchSequenceIterator(pathStarts);
      // Index in keysRedacted up to which text has been copied or replaced in builder.
      int copiedUpTo = 0;
      while (pathIterator.hasNext()) {
         int start = ((RegexMatch) pathIterator.next()).range().first;
         // matches inside an already replaced path are skipped
         if (start >= copiedUpTo) {
            int end;
            // a path runs until the first delimiter character
            for (end = start; end < keysRedacted.length(); end++) {
               Character character = keysRedacted.charAt(end);
               if (delimiterChars.contains(character)) {
                  break;
               }
            }
            String path = keysRedacted.substring(start, end);
            MatchSequence extensions = RegexPattern.findAll(extensionPattern, path);
            MatchSequenceIterator extensionIterator = new MatchSequenceIterator(extensions);
            // Keeps the last match whose extension is known, so a path scanned as "/tmp/a.pdf and
            // b.txt" ends after "txt", spaces included.
            Object lastKnownExtension = null;
            while (extensionIterator.hasNext()) {
               Object candidate = extensionIterator.next();
               // The lookup uses lower case, but the suffix written out keeps the extension as it
               // appeared.
               String extension = ((String) ((GroupValueList) ((RegexMatch) candidate).getGroupValues()).get(1)).toLowerCase(Locale.ROOT);
               if (fileExtensions.contains(extension)) {
                  lastKnownExtension = candidate;
               }
            }
            RegexMatch extensionMatch = (RegexMatch) lastKnownExtension;
            LicenseInfo pathEnd;
            if (extensionMatch != null) {
               // the path ends right after the last known file extension
               MatchGroup group = extensionMatch.groups.group(1);
               // Path length runs to the end of the extension: in "/Users/x/a.pdf, more" the path
               // is "/Users/x/a.pdf" and ", more" is kept.
               Integer length = group.range.last + 1;
               String extension = group.value;
               pathEnd = new LicenseInfo(length, extension);
            } else {
               // Without a known extension, the path is cut at a list separator such as ", mode="
               // when one appears.
               Matcher matcher = listSeparatorPattern.nativePattern.matcher(path);
               RegexMatch separator;
               if (!matcher.find(0)) {
                  separator = null;
               } else {
                  separator = new RegexMatch(matcher, path);
               }
               IndexRange separatorRange;
               int length;
               if (separator != null && (separatorRange = separator.range()) != null) {
                  length = separatorRange.first;
               } else {
                  length = path.length();
               }

               // trailing whitespace and punctuation are not part of the path
               for (; length > 1 && StringsKt.contains(" \t.,;:)]}", path.charAt(length - 1), false); length--) {
               }

               Integer trimmedLength = length;
               pathEnd = new LicenseInfo(trimmedLength, null);
            }

            int pathLength = ((Number) pathEnd.first).intValue();
            String extension = (String) pathEnd.second;
            // Copies untouched text between the previous path and this one, then writes the
            // placeholder plus any extension.
            builder.append(keysRedacted, copiedUpTo, start);
            builder.append("<path>");
            builder.append(extension != null ? ".".concat(extension) : "");
            copiedUpTo = start + pathLength;
         }
      }

      // Appends the text after the last replaced path.
      String pathsRedacted = builder.append(keysRedacted, copiedUpTo, keysRedacted.length()).toString();
      // URIs are handled after paths so file URIs have already become placeholders by now.
      String urisRedacted = uriPattern.replaceMatches(pathsRedacted, new IndexedLambda(14, (byte) 0));
      String emailsRedacted = emailPattern.replaceMatchesWith(urisRedacted, "<email>");
      String doisRedacted = doiPattern.replaceMatchesWith(emailsRedacted, "<doi>");
      // Filenames go last, catching document names that were not part of a detected path.
      return filenamePattern.replaceMatches(doisRedacted, new IndexedLambda(15, (byte) 0));
   }

   /**
    * Returns a new structure rather than editing value; other types, null included, come back
    * unchanged.
    */
   public static Object redactValue(Object value, RedactionPolicy policy) {
      if (value instanceof String) {
         return redactText((String) value, policy);
      }

      if (value instanceof Map) {
         Iterable entries = ((Map) value).entrySet();
         // Capacity is derived from the entry count through mapCapacity with a floor of 16;
         // LinkedHashMap keeps the original key order.
         int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(entries, 10));
         int initialCapacity = capacity < 16 ? 16 : capacity;
         Map redacted = new LinkedHashMap<>(initialCapacity);
         for (Map.Entry entry : (Iterable<Map.Entry>) entries) {
            // Only values are redacted; keys are copied as they are.
            redacted.put(entry.getKey(), redactValue(entry.getValue(), policy));
         }

         return redacted;
      }

      if (value instanceof List) {
         Iterable items = (Iterable) value;
         ArrayList redacted = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
         for (Object item : items) {
            redacted.add(redactValue(item, policy));
         }

         return redacted;
      }

      // Object arrays come back as an ArrayList, not an array.
      if (value instanceof Object[]) {
         Object[] items = (Object[]) value;
         ArrayList redacted = new ArrayList<>(items.length);
         for (Object item : items) {
            redacted.add(redactValue(item, policy));
         }

         return redacted;
      }

      return value;
   }

   static {
      fileExtensions = SetsKt.linkedSetOf(new String[]{"pdf", "json", "sqlite", "sqlite3", "db", "wal", "shm", "txt", "md", "markdown", "png", "jpg", "jpeg", "heic", "gif", "tif", "tiff", "zip", "plist", "csv", "tsv", "bib", "ris", "docx", "doc", "xlsx", "pptx", "rtf", "xml", "html", "htm", "epub", "log", "lock", "tmp", "ink", "strings", "xcstrings", "swift", "m", "mm", "h", "c", "cpp", "dylib", "app", "appex", "bundle", "framework", "properties", "kt", "jar"});

      String delimiters = "\n\r\"`\u201c\u201d\u300c\u300d\u300e\u300f<>|";
      // The loop count of 13 equals the length of the delimiter string, so every delimiter is
      // added.
      LinkedHashSet delimiterSet = new LinkedHashSet<>(MapsKt.mapCapacity(13));
      for (int index = 0; index < 13; index++) {
         delimiterSet.add(delimiters.charAt(index));
      }

      delimiterChars = delimiterSet;
      homePathRules = CollectionsKt.listOf(new LicenseInfo[]{
         new LicenseInfo(new RegexPattern("^(?:/private)?/var/mobile/Containers/(?:Data/Application|Shared/AppGroup|Data/PluginKitPlugin)/[0-9A-Fa-f-]{36}"), new IndexedLambda(10, (byte) 0)),
         new LicenseInfo(new RegexPattern("^/Users/[^/]+/Library/(?:Group )?Containers/[^/]+(?:/Data)?"), new IndexedLambda(11, (byte) 0)),
         new LicenseInfo(new RegexPattern("^(?:/Users|/home)/[^/]+"), new IndexedLambda(12, (byte) 0)),
         new LicenseInfo(new RegexPattern("^(\\\\\\\\\\?\\\\)?([A-Za-z]:[\\\\/])Users[\\\\/][^\\\\/]+"), new IndexedLambda(13, (byte) 0))
      });
      // Finds path starts: file: URIs, ~/, well-known root folders not preceded by a name or path
      // character, drive letters, and backslash network prefixes.
      fileUriPattern = new RegexPattern("(?:(?i:file):/{1,3}|(?<![\\p{L}\\p{N}_.\\-/\\\\])~/|(?<![\\p{L}\\p{N}_.\\-/\\\\])/(?:Users|var|private|Library|tmp|Volumes|home|mnt|storage|sdcard|data|Network)(?=/|\\b)|(?<![\\p{L}\\p{N}_])[A-Za-z]:[\\\\/]|\\\\\\\\[?.]?\\\\?[^\\\\\\s]+\\\\)");
      // A dot and 1 to 10 letters or digits followed by end of text, whitespace, closing
      // punctuation, or a dot that ends a sentence; group 1 is the extension.
      extensionPattern = new RegexPattern("\\.([A-Za-z0-9]{1,10})(?=$|[\\s,;:)\\]}!?'’]|\\.(?:\\s|$))");
      // A comma or semicolon, spaces, an identifier and = or :, as in ", mode=" inside a key-value
      // list.
      listSeparatorPattern = new RegexPattern("[,;] +[A-Za-z_][A-Za-z0-9_.]*[=:]");
      // Group 1 is the scheme, group 2 the host and group 3 the path, query or fragment; an
      // optional user-info part before @ is matched but not captured.
      uriPattern = new RegexPattern("\\b([A-Za-z][A-Za-z0-9+.\\-]*)://(?:[^\\s/?#@\"'<>]*@)?([^\\s/?#\"'<>)\\]]+)([/?#][^\\s\"'<>]*)?");
      // Group 1 holds the word Bearer and its whitespace; the token must be at least 8 characters.
      bearerTokenPattern = new RegexPattern("(\\b[Bb]earer\\s+)[A-Za-z0-9._~+/=\\-]{8,}");
      // Group 1 holds the key name, optional quote and separator; the key value must be at least 8
      // characters.
      apiKeyPattern = new RegexPattern("((?i:x-api-key|api[_-]?key)[\"']?\\s*[:=]\\s*[\"']?)[A-Za-z0-9._\\-]{8,}");
      openAiKeyPattern = new RegexPattern("\\bsk-[A-Za-z0-9_\\-]{16,}");
      googleApiKeyPattern = new RegexPattern("\\bAIza[0-9A-Za-z_\\-]{30,}");
      googleAqKeyPattern = new RegexPattern("\\bAQ\\.[0-9A-Za-z_\\-]{20,}");
      emailPattern = new RegexPattern("[A-Za-z0-9._%+\\-]+@[A-Za-z0-9.\\-]+\\.[A-Za-z]{2,}");
      doiPattern = new RegexPattern("\\b10\\.\\d{4,9}/[^\\s\"'<>]+");
      // Names ending in pdf, epub, doc, docx, bib or ris; the lookbehind stops a match from
      // starting right after '<' or a letter, digit or underscore.
      filenamePattern = new RegexPattern("(?<![<\\p{L}\\p{N}_])[^\\s/\\\\\"'\u201c\u201d\u300c\u300d<>]*[\\p{L}\\p{N}][^\\s/\\\\\"'\u201c\u201d\u300c\u300d<>]*\\.(?i:(pdf|epub|docx?|bib|ris))\\b");
      // Text of at least two characters between straight double quotes, curly quotes or corner
      // brackets, on one line.
      quotedTextPattern = new RegexPattern("\"[^\"\\n]{2,}\"|\u201c[^\u201d\\n]{2,}\u201d|\u300c[^\u300d\\n]{2,}\u300d");
   }
}
