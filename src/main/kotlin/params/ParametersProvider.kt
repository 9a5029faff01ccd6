package params

/** The parameters that Koin hands to a view model's definition. */
typealias ParametersProvider = org.koin.core.parameter.ParametersDefinition
