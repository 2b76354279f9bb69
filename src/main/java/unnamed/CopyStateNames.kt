package unnamed

/** The copy states (CopyState) as the copy screen reads them: qe2.a idle, se2 making, te2 refused, re2 a report. */
interface ue2

object qe2 {
    @JvmField val a: ue2 = CopyIdle
}

interface se2 : ue2 {
    companion object {
        @JvmField val a: se2 = CopyInProgress
    }
}

/** A refused copy; [a] is the key of the message. */
abstract class te2(@JvmField val a: String) : ue2

/** What CopyDialogContent shows of a made copy: its counts, and whether the file is ready to keep. */
open class ReportState(@JvmField val counts: ReportCounts, @JvmField val completed: Boolean) : ue2

abstract class re2(counts: ReportCounts, completed: Boolean) : ReportState(counts, completed)
