package state

/** Same holder as Result2, under the names the view models use. */
typealias ResultState<T> = Result2<T>
typealias Result<T> = Result2<T>
