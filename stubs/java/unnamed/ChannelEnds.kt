// Stands in for kotlinx.coroutines.channels' SendChannel (InputEnd) and ReceiveChannel (OutputEnd),
// which Chain (Channel) joins; each is the real interface.
package unnamed

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel

interface InputEnd : SendChannel<Any?>

interface OutputEnd : ReceiveChannel<Any?>
