// Stands in for a merged class: built with a kind it is Arrangement.spacedBy's alignment function (see
// AlignmentLambda).
package unnamed

class fd(kind: Int) : AlignmentLambda(kind)
