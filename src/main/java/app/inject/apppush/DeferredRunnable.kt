/*
 * Runs one of five deferred actions, chosen by kind, on target, which each branch casts to the
 * type it expects. A kind paired with the wrong target type fails with ClassCastException inside
 * run. Kind 2 makes two passes over packed hash tables of semantics nodes: the first compares Text
 * against stored copies, and the second rebuilds those copies.
 */
package app.inject.apppush

import Fz.Provider
import Zq.PendingAction
import android.view.View
import androidx.compose.ui.contentcapture.AndroidContentCaptureManager
import androidx.compose.ui.platform.x1_2
import androidx.compose.ui.platform.y1_2
import androidx.fragment.app.K_2
import e1.throwIllegalStateException
import timber.log.Timber as Logger
import n1.SemanticsProperties
import app.convert.getOrNull
import app.common2.dismissSafely
import show.grip.presentation.inapppush.InAppPushDialogFragment

class DeferredRunnable(
	val target: Any,
	val kind: Int
) : Runnable {
	override fun run() {
		when (kind) {
			// Errors from dismissing are logged under this tag and swallowed, so kind 0 never
			// rethrows.
			0 -> with(target as InAppPushDialogFragment) {
				try {
					dismissSafely()
				} catch (t: Throwable) {
					Logger.tag("InAppPushDialogFragment")
					Logger.e(t)
				}
			}
			
			1 -> with(target as Provider) {
				invoke()
			}
			
			2 -> with(target as AndroidContentCaptureManager) {
				if (d()) {
					val root = a
					root.b(true)
					h(root.semanticsOwner.a(), D)
					f(root.semanticsOwner.a(), D)
					
					// Walks the occupied slots of the current node map and reports changed text
					val currentNodes = c()
					val currentKeys = currentNodes.b
					val currentMetadata = currentNodes.a
					val lastGroup = currentMetadata.size - 2
					val previousNodes = C
					if (lastGroup >= 0) {
						var group = 0
						while (true) {
							var slots = currentMetadata[group]
							// Tests eight packed control bytes at once. A byte contributes its top
							// bit only when that bit is set and its lowest bit is clear, so a
							// group made up only of such bytes is skipped whole.
							if ((slots.inv() shl 7 and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
								// The shifted term is 1 only when group equals lastGroup, so the
								// last group scans 7 slots and every other group scans 8. For
								// example, with lastGroup 3, group 3 gives 8 - 1 = 7.
								val groupSize = 8 - ((group - lastGroup).inv() ushr 31)
								for (slot in 0 until groupSize) {
									// A control byte below 128 marks an occupied slot whose key
									// sits at group * 8 + slot; group 2, slot 3 gives index 19.
									if ((slots and 0xffL) < 128L) {
										val key = currentKeys[(group shl 3) + slot]
										val previous = previousNodes.c(key)
										val node = (currentNodes.c(key) as y1_2?)?.a
											?: throwIllegalStateException("no value for specified key")
										val id = node.id
										val config = node.config
										// A node with no stored copy always reports its first Text
										// element, and toString turns an absent one into "null".
										if (previous == null) {
											for (entry in config) {
												val text = SemanticsProperties.Text
												if (entry.key == text) {
													val list = config.getOrNull(text)
													g(id, (list?.firstOrNull()).toString())
												}
											}
										} else {
											for (entry in config) {
												val text = SemanticsProperties.Text
												if (entry.key == text) {
													val previousText = previous.a.getOrNull(text)?.firstOrNull()
													val currentText = config.getOrNull(text)?.firstOrNull()
													if (previousText != currentText) {
														g(id, currentText.toString())
													}
												}
											}
										}
									}
									slots = slots shr 8
								}
								// Only the last group is shorter than 8, so the scan ends there.
								if (groupSize != 8) {
									break
								}
							}
							if (group == lastGroup) {
								break
							}
							group++
						}
					}
					// Runs only after the first pass has finished reading previousNodes and before
					// the second pass writes into it.
					previousNodes.d()
					
					// Stores a fresh copy of every current node for the next comparison
					val nodes = c()
					val keys = nodes.b
					val values = nodes.c
					val metadata = nodes.a
					val lastIndex = metadata.size - 2
					if (lastIndex >= 0) {
						var group = 0
						while (true) {
							var slots = metadata[group]
							if ((slots.inv() shl 7 and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
								val groupSize = 8 - ((group - lastIndex).inv() ushr 31)
								for (slot in 0 until groupSize) {
									if ((slots and 0xffL) < 128L) {
										val index = (group shl 3) + slot
										val key = keys[index]
										val node = values[index] as y1_2
										previousNodes.i(key, x1_2(node.a, c()))
									}
									slots = slots shr 8
								}
								if (groupSize != 8) {
									break
								}
							}
							if (group == lastIndex) {
								break
							}
							group++
						}
					}
					
					D = x1_2(root.semanticsOwner.a(), c())
					E = false
				}
			}
			
			3 -> with(target as PendingAction) {
				execute()
			}
			
			else -> {
				// Any kind other than 0 to 3 lands here; the cast checks only for ArrayList, not
				// the element type.
				@Suppress("UNCHECKED_CAST")
				K_2.c(4, target as java.util.ArrayList<View>)
			}
		}
	}
}
