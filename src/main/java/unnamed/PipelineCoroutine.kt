package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Waits for the first pointer change of [it] and passes it on to [c80.h].
 */
suspend fun PipelineCoroutine(it: qg2, wu: wu, xm: xm, q: q, y: y61, n: n) {
		val it2 = nh2.a(it, false, cp1.Initial) as ip1
		c80.h(it, it2, wu, xm,q,y,n)
	}

/**
 * Handles one press on [it1]: reports the press, then the cancel or release to [fq],
 * and passes the position of the final change to [ja].
 */
suspend fun PipelineCoroutine(it: CoroutineScope, rk: rk2, ja: OneArgumentCallback, fq: fq1, it1: qg2) {
		val job = ew0.J(it, null, hh2(fq, null, 0), 1)
		val ip = nh2.b(it1) as ip1
		ip.a()

		if (rk !== nh2.a)
			nh2.f(it, job, h(rk, fq, ip, null, 22))
		
		// A null result takes the 0 path, a final change takes the 1 path and supplies the
		// position.
		val ip1 = nh2.i(it1, cp1.Main) as ip1?
		if (ip1 == null)
			nh2.f(it, job, gh2(fq, null, 0))
		else {
			ip1.a()
			nh2.f(it, job, gh2(fq, null, 1))
			ja( kg1(ip1.c) )
		}
		
		
	}
