/*
 * Holds a MainRepository in a public read-only property and nothing else.
 */
package app.usecase

import app.data.MainRepository

class GuideRepositoryHolder2(val repository: MainRepository)
