/*
 * Theme screen with no members of its own; its behaviour comes from BaseActivity.
 */
package com.lantavel.hindikeyboard.newActivities

import com.lantavel.hindikeyboard.newActivities.common.BaseActivity

class ThemesActivity : BaseActivity()
