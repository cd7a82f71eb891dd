package com.live.fox.ui.language

import androidx.appcompat.app.AppCompatActivity

/** The language choice screen: only its title bar here. */
class MultiLanguageActivity : AppCompatActivity()
