package tuples

/** Two values that belong together. */
class PairData<A, B>(@JvmField val first: A, @JvmField val second: B)
