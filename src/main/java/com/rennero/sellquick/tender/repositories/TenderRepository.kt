package com.rennero.sellquick.tender.repositories

/** The tender's data. */
class TenderRepository
