package com.bramerio.kj.base
