package unnamed

/**
 * Lets [a32.f] consume part of [input] first, hands the rest to [a32.a], lets [a32.f]
 * consume again afterwards and returns the part of [input] that was consumed overall.
 */
suspend fun TimedSuspendCoroutine(owner: a32, input: ct2) :ct2 {
		var absolute = input - owner.f.o(input) 
		val wait = owner.a(absolute)
		// absolute is now what is left of input after both the first consume and owner.a.
		absolute -= wait
		return input - (wait - owner.f.i(absolute,wait))
	}
