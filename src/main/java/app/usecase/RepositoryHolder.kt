/*
 * Carries a StatsApi instance as a public property and does nothing else.
 */
package app.usecase

import app.data.StatsApi

class RepositoryHolder(val repository : StatsApi)
