/*
 * Extension helpers that turn a list of Languages into its names, either in list order or sorted
 * by name in String order.
 */
package com.example.speaktranslate.utils

import com.lantavel.hindikeyboard.models.Languages

class LanguagesExtension {
    companion object
    {
        fun List<Languages>.getStringsArray() : List<String>
        {
            return this.map { it.name }.toList()
        }

        fun List<Languages>.getSortedList() : List<String>
        {
            return this.sortedBy { it.name }.map { it.name }.toList()
        }
    }

}
