// Stands in for the Compose runtime and foundation values ObjectFactory's library kinds make as the
// initial values of remembered state (kind 7 is the app's sample, kind 0 foundation's ScrollState).
// Plain holders of what they are built with.
package unnamed

class LongWrapper(@JvmField var value: Long)

class FloatWrapper(@JvmField var value: Float)

class EmptyRecord

class BlankRecord

class FreshRecord

object PrimaryKey

object SecondaryKey

class KeyedEntry(@JvmField val key: Any?, @JvmField val value: Int)

object SharedDefault

object EmptyDefault

object StaticDefault
