// Stands in for kotlin.text.Regex and its match types under the app's names: RegexPattern is
// Regex, RegexMatch/p81 MatcherMatchResult, GroupValueList/n81 its groupValues, MatchGroup/m81 a
// MatchGroup, IndexRange an IntRange (first, last inclusive), MatchSequence findAll's sequence and
// MatchReplacer the transform. Each match keeps a snapshot of its Matcher, like Regex's results do.
package unnamed

import java.util.regex.Matcher
import java.util.regex.MatchResult
import java.util.regex.Pattern

class RegexPattern(pattern: String) {
    @JvmField val nativePattern: Pattern = Pattern.compile(pattern)

    /** Regex.replace(input, transform). */
    fun replaceMatches(input: String, transform: Function1<Any?, Any?>): String {
        val matcher = nativePattern.matcher(input)
        val out = StringBuilder()
        var last = 0
        while (matcher.find()) {
            out.append(input, last, matcher.start())
            out.append(transform.invoke(RegexMatch(matcher, input)).toString())
            last = matcher.end()
        }
        return out.append(input, last, input.length).toString()
    }

    /** Regex.replace(input, replacement). */
    fun replaceMatchesWith(input: String, replacement: String): String = nativePattern.matcher(input).replaceAll(replacement)

    /** Regex.matches(input): the whole input matches. */
    fun c(input: CharSequence): Boolean = nativePattern.matcher(input).matches()

    companion object {
        /** Regex.findAll(input). */
        @JvmStatic
        fun findAll(regex: RegexPattern, input: CharSequence): MatchSequence = MatchSequence(regex, input)
    }
}

/** MatcherMatchResult: `a` the match, `a()` its group values, `c` its groups. */
open class p81(matcher: Matcher, @JvmField val input: CharSequence) {
    @JvmField val a: MatchResult = matcher.toMatchResult()

    @JvmField val c: MatchGroups = MatchGroups(a)

    fun a(): n81 = GroupValueList(a)
}

class RegexMatch(matcher: Matcher, input: CharSequence) : p81(matcher, input) {
    @JvmField val groups: MatchGroups = c

    fun range(): IndexRange = IndexRange(a.start(), a.end() - 1)

    fun getGroupValues(): GroupValueList = GroupValueList(a)
}

/** groupValues: a missing group is "". */
open class n81(private val match: MatchResult) : AbstractList<String>() {
    override val size: Int get() = match.groupCount() + 1

    override fun get(index: Int): String = match.group(index) ?: ""
}

class GroupValueList(match: MatchResult) : n81(match)

/** A match's groups by index; a group that did not take part is null. */
class MatchGroups(private val match: MatchResult) {
    fun group(index: Int): MatchGroup? {
        val value = match.group(index) ?: return null
        return MatchGroup(value, IndexRange(match.start(index), match.end(index) - 1))
    }

    fun b(index: Int): m81? = group(index)
}

/** MatchGroup: `a` is its value. */
open class m81(@JvmField val a: String)

class MatchGroup(@JvmField val value: String, @JvmField val range: IndexRange) : m81(value)

/** IntRange with its ends as fields. */
class IndexRange(@JvmField val first: Int, @JvmField val last: Int)

class MatchSequence(private val regex: RegexPattern, private val input: CharSequence) : Sequence<RegexMatch> {
    override fun iterator(): Iterator<RegexMatch> {
        val matcher = regex.nativePattern.matcher(input)
        return generateSequence { if (matcher.find()) RegexMatch(matcher, input) else null }.iterator()
    }
}

class MatchSequenceIterator(sequence: MatchSequence) : Iterator<Any?> by sequence.iterator()

/** The transform of Regex.replace. */
interface MatchReplacer : Function1<Any?, Any?>
