package com.lantavel.SpellChecker.dictionary.dictionarymodel

/**
 * One entry of the dictionary API's answer (a JSON array of these), with the fields the dictionary
 * screen shows.
 */
data class BaseModelDictionary(
    val word: String?,
    val meanings: List<Meaning>?
)

/**
 * Every field is nullable so an entry lacking one still parses. Readers must check each field.
 */
data class Meaning(
    val partOfSpeech: String?,
    val definitions: List<Definition>?,
    val synonyms: List<String>?
)

data class Definition(
    val definition: String?,
    val example: String?
)
