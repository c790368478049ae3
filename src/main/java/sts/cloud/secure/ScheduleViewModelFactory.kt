/*
 * Builds a ScheduleViewModel from one scope-resolved dependency and two values passed at injection
 * time.
 */
package sts.cloud.secure

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import sts.cloud.secure.view.routine.schedule.ScheduleViewModel

class ScheduleViewModelFactory private constructor() : (Scope, DefinitionParameters) -> ScheduleViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = ScheduleViewModel(
            scope.get(),
            parameters.component1(),
            parameters.component2()
    )
    companion object {
        val instance = ScheduleViewModelFactory()
    }
}
