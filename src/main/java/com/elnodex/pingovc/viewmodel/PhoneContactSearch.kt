/*
 * Keeps a list of phone contacts in memory and filters it by a search string.
 */
package com.elnodex.pingovc.viewmodel

import com.elnodex.pingovc.model.PhoneContactModel

class PhoneContactSearch : BaseViewModel() {

    private var contacts: ArrayList<PhoneContactModel>? = null

    // Matches contacts whose name or number contains the text, ignoring case
    fun searchContacts(text: String): ArrayList<PhoneContactModel> {
        val returnedContacts = ArrayList<PhoneContactModel>()
        val matchedContacts = contacts ?: ArrayList<PhoneContactModel>()
        if (text.isBlank()) {
            // Blank text returns the stored list itself rather than a copy, or a new empty list
            // when no list was set.
            return matchedContacts
        }
        if (matchedContacts.isNotEmpty()) {
            matchedContacts.forEach { contact ->
                if (contact.name.toLowerCase().contains(text.toLowerCase()) || contact.number.toLowerCase().contains(text.toLowerCase())) {
                    returnedContacts.add(contact)
                }
            }
        }
        return returnedContacts
    }

    fun setContacts(contacts: ArrayList<PhoneContactModel>?) {
        this.contacts = contacts
    }

    fun getContacts(): ArrayList<PhoneContactModel>? {
        return contacts
    }

}
