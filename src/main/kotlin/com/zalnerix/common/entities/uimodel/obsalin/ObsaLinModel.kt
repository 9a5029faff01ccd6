package com.zalnerix.common.entities.uimodel.obsalin

import com.zalnerix.common.entities.api.obsalin.Objective
import com.zalnerix.common.entities.api.obsalin.Template
import tuples.PairData

/** The self-training routines by objective: each objective with its routines. */
class ObsaLinModel(val rows: List<PairData<Objective, ArrayList<Template>>>)
