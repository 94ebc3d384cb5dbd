/*
 * Combines battery, storage and network constraint controllers and passes their met and not-met
 * reports on to an optional listener. replaceWorkSpecs gives a new set of work specs to every
 * controller and registers this tracker as their callback. onConstraintMet then uses
 * isNotConstrained to keep only the specs that no controller still blocks. All public methods
 * synchronize on one lock, so these steps never interleave.
 */
package constraints

import androidx.work.Logger

import controllers.BatteryChargingController
import controllers.BatteryNotLowController
import controllers.ConstraintController
import controllers.NetworkConnectedController
import controllers.NetworkMeteredController
import controllers.NetworkNotRoamingController
import controllers.NetworkUnmeteredController
import controllers.StorageNotLowController

import trackers.Trackers

import mapping.WorkSpec

import java.util.ArrayList

class WorkConstraintsTracker(trackers: Trackers, listener: WorkConstraintsCallback?) : ConstraintController.Callback {

    val listener: WorkConstraintsCallback?
    val constraintControllers: Array<ConstraintController<*>>
    /**
     * Guards the controllers and the listener calls, so the listener is always invoked while this
     * lock is held.
     */
    val lock = Any()

    override fun onConstraintMet(workSpecs: List<WorkSpec>) {
        synchronized(lock) {
            val constrainedWorkSpecs = ArrayList<WorkSpec>()
            for (workSpec in workSpecs) {
                // Despite its name, this list collects specs that no controller constrains; a spec
                // still blocked by any controller is dropped before the listener sees it.
                if (isNotConstrained(workSpec.id)) {
                    constrainedWorkSpecs.add(workSpec)
                }
            }
            for (workSpec in constrainedWorkSpecs) {
                Logger.get().debug(WorkConstraintsTag.TAG, "Constraints met for $workSpec")
            }
            listener?.onAllConstraintsMet(constrainedWorkSpecs)
        }
    }

    override fun onConstraintNotMet(workSpecs: List<WorkSpec>) {
        synchronized(lock) {
            // Not-met reports are passed on without filtering.
            listener?.onAllConstraintsNotMet(workSpecs)
        }
    }

    fun isNotConstrained(workSpecId: String): Boolean {
        synchronized(lock) {
            var constraintController: ConstraintController<*>? = null
            for (entry in constraintControllers) {
                val controller = entry as ConstraintController<Any?>
                val currentValue = controller.currentValue
                // A controller blocks the spec only if it has a current value, considers that
                // value constrained and matches the id; the first such controller wins and the
                // loop stops.
                if (currentValue != null && controller.isConstrained(currentValue) && controller.matchingWorkSpecIds.contains(workSpecId)) {
                    constraintController = controller
                    break
                }
            }
            val tag: String = WorkConstraintsTag.TAG
            if (constraintController != null) {
                Logger.get().debug(tag, "Work " + workSpecId + " constrained by " + constraintController.javaClass.simpleName)
            }
            // True when no controller blocks the spec.
            return constraintController == null
        }
    }

    fun replaceWorkSpecs(workSpecs: Iterable<WorkSpec>) {
        synchronized(lock) {
            // Callbacks are cleared before replace and restored after it, and each change is
            // followed by updateCallback with the current value, so every controller holds a null
            // callback while replace runs.
            for (entry in constraintControllers) {
                val controller = entry as ConstraintController<Any?>
                if (controller.callback != null) {
                    controller.callback = null
                    controller.updateCallback(null, controller.currentValue)
                }
            }
            for (controller in constraintControllers) {
                controller.replace(workSpecs)
            }
            for (entry in constraintControllers) {
                val controller = entry as ConstraintController<Any?>
                // Controllers whose callback is not this tracker are pointed back at it and told
                // their current value.
                if (controller.callback != this) {
                    controller.callback = this
                    controller.updateCallback(this, controller.currentValue)
                }
            }
        }
    }

    fun clearControllers() {
        synchronized(lock) {
            for (entry in constraintControllers) {
                val controller = entry as ConstraintController<Any?>
                val matchingWorkSpecs = controller.matchingWorkSpecs
                // Controllers with no matching specs are skipped, so their tracker listener is
                // left in place.
                if (!matchingWorkSpecs.isEmpty()) {
                    matchingWorkSpecs.clear()
                    controller.tracker.removeListener(controller)
                }
            }
        }
    }

    init {
        val networkStateTracker = trackers.networkStateTracker
        // The last four controllers share one network state tracker.
        this.constraintControllers = arrayOf<ConstraintController<*>>(
            BatteryChargingController(trackers.batteryChargingTracker),
            BatteryNotLowController(trackers.batteryNotLowTracker),
            StorageNotLowController(trackers.storageNotLowTracker),
            NetworkConnectedController(networkStateTracker),
            NetworkUnmeteredController(networkStateTracker),
            NetworkNotRoamingController(networkStateTracker),
            NetworkMeteredController(networkStateTracker),
        )
        this.listener = listener
    }
}
