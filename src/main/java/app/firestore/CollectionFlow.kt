package app.firestore

import com.google.firebase.firestore.a_2
import listeners.SnapshotSource
import reactive.CreatedObservable

/**
 * スナップショット更新を BUFFER 戦略で流す Flow を返す。
 */
public fun a_2.snapshotFlow() =
    CreatedObservable(SnapshotSource(this, 1), Jy.a_2.BUFFER)
