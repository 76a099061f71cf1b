package resourceitems

import entities.Department

/** A department row of the articles list. */
class ResourceDepartmentItem(id: String?, name: String?) : Department(id, name)
