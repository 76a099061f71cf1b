package com.zoho.desk.asap.kb.entities

/** A row of SolutionDetails: an article read on its own. */
class KBArticleEntity : KBArticleBaseEntity()
